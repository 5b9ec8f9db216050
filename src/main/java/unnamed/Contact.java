package unnamed;

/**
 * Represents a <i>contact</i>: a located position with its text and date, either a result
 * about to be archived or a fix of the last excursion.
 */
public final class Contact
{
  /**
   * Fields start empty so the parser can test length() without null checks.
   */
  public String name = "";
  public String date = "";
  public String text = "";
  public String latitude = "";
  public String longitude = "";
  public String extra = "";
  public String monitor = "";
  public String uncertainty = "";

  /**
   * Returns how many fields an excursion fix fills (monitor, text, latitude, longitude,
   * uncertainty and date), or 0 while any of them is still empty.
   */
  public int fieldCount()
  {
    if (monitor.length() == 0 || text.length() == 0 || latitude.length() == 0
        || longitude.length() == 0 || uncertainty.length() == 0 || date.length() == 0)
    {
      return 0;
    }
    // Six is the number of fields checked above, not of all the fields.
    return 6;
  }
}
