package Dradevo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DradevoDatabaseTest
{
  private static String names(DradevoDatabase store)
  {
    String[][] rows = store.getLocations();
    StringBuffer names = new StringBuffer();
    for (int i = 0; i < store.getLocationCount(); i++)
    {
      names.append(rows[i][0]).append(' ');
    }
    return names.toString();
  }

  @Test
  public void keepsTheTenNewestNewestFirstAndRemovesByThatOrder() throws Exception
  {
    Phone.start();
    DradevoDatabase store = new DradevoDatabase();
    for (int i = 0; i < 12; i++)
    {
      // the app reads the archive back after every change, as here
      store.addLocation("n" + i, "d" + i, "t" + i, "0.0", "0.0", "");
      names(store);
    }
    assertEquals("n11 n10 n9 n8 n7 n6 n5 n4 n3 n2 ", names(store));

    // Positions follow the newest-first order: 0 removes n11, then 8 in the shortened list removes
    // n2.
    store.removeLocation(0);
    store.removeLocation(8);
    assertEquals("n10 n9 n8 n7 n6 n5 n4 n3 ", names(store));
    // Column 2 holds the text.
    assertEquals("t10", store.getLocations()[0][2]);

    // a new object, whose copy of the store is still empty, drops the oldest of a full store too
    store.addLocation("n12", "d12", "t12", "0.0", "0.0", "");
    store.addLocation("n13", "d13", "t13", "0.0", "0.0", "");
    new DradevoDatabase().addLocation("n14", "d14", "t14", "0.0", "0.0", "");
    // The two removals left eight entries; n12 and n13 fill the store, and n14 drops n3, the
    // oldest.
    assertEquals("n14 n13 n12 n10 n9 n8 n7 n6 n5 n4 ", names(store));
  }
}
