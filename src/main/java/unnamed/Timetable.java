package unnamed;

/**
 * Represents a <i>timetable</i>: a range of days and the hours within them.
 */
public final class Timetable
{
  /**
   * Fields start empty so the parser can test length() without null checks.
   */
  public String dayIni = "";
  public String dayFin = "";
  public String timeIni = "";
  public String timeEnd = "";

  /**
   * Returns the number of fields, 4, once all of them are set, or 0 while any is still empty.
   */
  public int fieldCount()
  {
    // All four must be set; a timetable missing any day or hour gives 0.
    if (dayIni.length() == 0 || dayFin.length() == 0 || timeIni.length() == 0
        || timeEnd.length() == 0)
    {
      return 0;
    }
    return 4;
  }
}
