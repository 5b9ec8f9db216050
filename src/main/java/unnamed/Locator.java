package unnamed;

/**
 * Represents a locator entity. Its <tt>kind</tt> is either
 * <i>LOCATOR</i> or <i>LOCATABLE</i>.
 */
public final class Locator
{
    /** The kind of locator (e.g locatable or locator). */
    public String kind = "";
    /** The value of the locator. */
    public String value = "";
    /** The additional detail of a locatable. */
    public String detail = "";
}
