package unnamed;

/**
 * Represents a <i>service</i> found near the phone: its kind, name, phone, address, city
 * and link.
 */
public final class Service
{
  /**
   * Fields start empty so the parser can test length() without null checks.
   */
  public String service = "";
  public String name = "";
  public String phone = "";
  public String address = "";
  public String city = "";
  public String link = "";

  /**
   * Returns the number of fields, 6, once all of them are set, or 0 while any is still empty.
   */
  public int fieldCount()
  {
    // The link counts like the rest: one empty field makes the whole service count as 0.
    if (service.length() == 0 || name.length() == 0 || phone.length() == 0
        || address.length() == 0 || city.length() == 0 || link.length() == 0)
    {
      return 0;
    }
    return 6;
  }
}
