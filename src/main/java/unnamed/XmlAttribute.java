package unnamed;

/**
 * Represents an attribute of an XML tag.
 */
public final class XmlAttribute
{
  /** The attribute's name. */
  public String name;
  /** The attribute's value, as written in the document. */
  public String value;

  /**
   * The value keeps entities as written; for example, &amp; is not decoded.
   */
  public XmlAttribute(String name, String value)
  {
    this.name = name;
    this.value = value;
  }
}
