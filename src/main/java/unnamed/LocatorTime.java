package unnamed;

/**
 * Represents the times at which a locator may locate the phone: its number and its
 * timetables.
 */
public final class LocatorTime
{
  /** The locator's number. */
  public String time = "";
  /** The timetables; a locator has at most two, weekdays and weekend. */
  public Timetable[] timetables = new Timetable[2];
  /** The number of timetables set. */
  public int count = 0;
}
