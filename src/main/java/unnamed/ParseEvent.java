/*
 * Pairs a parse event's type code and text; subclasses provide elements and text values, which
 * this base lacks.
 */
package unnamed;

import java.util.Vector;

public class ParseEvent
{
  public int type;
  public int index = -1;
  public String text;
  
  public ParseEvent(int type, String text)
  {
    this.type = type;
    this.text = text;
  }
  
  /**
   * Treats a null element list as zero; on this base, getElements throws, so size throws too.
   */
  public final int size()
  {
    Vector elements = getElements();
    return elements == null ? 0 : elements.size();
  }
  
  public Vector getElements()
  {
    throw new RuntimeException("Method not supported for the given event type!");
  }
  
  public String getTextValue()
  {
    return null;
  }
  
  public String toString()
  {
    return "ParseEvent type=" + type + " text=" + "'" + text + "'";
  }
}
