package unnamed;

/**
 * Represents a <i>map point</i> defined by x and y coordinates, a literal
 * and the identifier of the map it belongs to.
 */
public final class MapPoint
{
  /**
   * Fields start empty so the parser can test length() without null checks.
   */
  public String xCoord = "";
  public String yCoord = "";
  public String literal = "";
  public String mapId = "";
}
