/*
 * Checks ResponseParser against hand-built replies, one for each format number passed to load.
 * Each reply is wrapped in the FAF root with an XML declaration and fed in as UTF-8 bytes. The
 * returned Vector holds Locator, MapPoint, Service, LocatorTime or Contact objects by format, or
 * plain strings for acknowledgements and errors. The helpers group and pair build the repeated
 * ATTRIBUTE runs that head each record and carry its name-value pairs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.junit.Test;

public class ResponseParserTest
{
  private static Vector load(int command, String elements) throws UnsupportedEncodingException
  {
    byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FAF>" + elements + "</FAF>").getBytes("UTF-8");
    return new ResponseParser(false, new DataInputStream(new ByteArrayInputStream(reply))).load(command);
  }

  private static String group(String kind, String number)
  {
    return "<ATTRIBUTE name=\"" + kind + "\"/><ID value=\"1\"/><TYPE value=\"MSISDN\"/><MSISDN value=\"" + number + "\"/>";
  }

  private static String pair(String name, String value)
  {
    return "<ATTRIBUTE name=\"" + name + "\"/><VALUE value=\"" + value + "\"/>";
  }

  @Test
  public void readsEveryReplyFormat() throws Exception
  {
    // Format 0: each group starts one Locator. STATUS and ALIAS after a LOCATABLE group put the
    // alias in detail, while a LOCATOR group without them and an empty alias both leave detail
    // empty.
    Vector list = load(0, group("LOCATOR", "34611222333") + group("LOCATABLE", "34600111222")
        + "<STATUS value=\"ACTIVE\"/><ALIAS value=\"Ana\"/>" + group("LOCATABLE", "34600333444")
        + "<STATUS value=\"ACTIVE\"/><ALIAS value=\"\"/>");
    assertEquals(3, list.size());
    Locator locator = (Locator)list.elementAt(0), ana = (Locator)list.elementAt(1), other = (Locator)list.elementAt(2);
    assertEquals("LOCATOR 34611222333 ", locator.kind + " " + locator.value + " " + locator.detail);
    assertEquals("LOCATABLE 34600111222 Ana", ana.kind + " " + ana.value + " " + ana.detail);
    assertEquals("LOCATABLE 34600333444 ", other.kind + " " + other.value + " " + other.detail);

    // Format 1: each X, Y, LITERAL, MAPA run is one MapPoint; a literal & comes back as %26, and
    // the map URL keeps its query.
    String at = "<X>40.4</X><Y>-3.7</Y><LITERAL>Ana & Luis</LITERAL><MAPA>http://h/mapa?1</MAPA>";
    Vector points = load(1, at + at.replace("40.4", "41.0"));
    assertEquals(2, points.size());
    MapPoint point = (MapPoint)points.elementAt(0);
    assertEquals("40.4 -3.7 Ana %26 Luis http://h/mapa?1",
        point.xCoord + " " + point.yCoord + " " + point.literal + " " + point.mapId);
    assertEquals("41.0", ((MapPoint)points.elementAt(1)).xCoord);

    // Format 2: six PROPERTY elements in this order make one Service, with TEL landing in phone
    // and COD_PROV in city; a second run of six starts the next Service.
    String[] names = {"SERVICE", "NAME", "TEL", "ADDRESS", "COD_PROV", "LINK"};
    StringBuffer properties = new StringBuffer();
    for (int i = 0; i < names.length; i++)
    {
      properties.append("<PROPERTY NAME=\"").append(names[i]).append("\">v").append(i).append("</PROPERTY>");
    }
    Vector services = load(2, properties + properties.toString().replace(">v1<", ">w1<"));
    assertEquals(2, services.size());
    assertEquals("w1", ((Service)services.elementAt(1)).name);
    Service service = (Service)services.elementAt(0);
    assertEquals("v0 v1 v2 v3 v4 v5", service.service + " " + service.name + " " + service.phone + " "
        + service.address + " " + service.city + " " + service.link);

    // Format 4: each LOCATORTIME group starts one LocatorTime. Its time holds the number and its
    // count the TIMETABLE ranges that follow, e.g. two for the first, whose second range has
    // dayIni S.
    String range = "<ATTRIBUTE name=\"TIMETABLE\"/>" + pair("DAYINI", "L") + pair("DAYFIN", "V") + pair("TIMEINI", "08:00")
        + pair("TIMEEND", "20:00");
    Vector times = load(4, group("LOCATORTIME", "34611222333") + range + range.replace("\"L\"", "\"S\"")
        + group("LOCATORTIME", "34622333444") + range);
    assertEquals(2, times.size());
    LocatorTime first = (LocatorTime)times.elementAt(0), second = (LocatorTime)times.elementAt(1);
    assertEquals("34611222333 2 S", first.time + " " + first.count + " " + first.timetables[1].dayIni);
    Timetable only = second.timetables[0];
    assertEquals("34622333444 1 L V 08:00 20:00", second.time + " " + second.count + " " + only.dayIni + " "
        + only.dayFin + " " + only.timeIni + " " + only.timeEnd);

    // Format 5: each TRIPDATA run becomes one Contact, with X in latitude and Y in longitude.
    String fix = "<ATTRIBUTE name=\"TRIPDATA\"/>" + pair("MONITOR", "600999888") + pair("MESSAGE", "Inicio")
        + pair("X", "40.4") + pair("Y", "-3.6") + pair("UNCERTAINTY", "500") + pair("FINDDATE", "09:00 12-12-2026");
    Vector trips = load(5, fix + fix.replace("Inicio", "Fin"));
    assertEquals(2, trips.size());
    Contact end = (Contact)trips.elementAt(1);
    assertEquals("600999888 Fin 40.4 -3.6 500 09:00 12-12-2026", end.monitor + " " + end.text + " " + end.latitude
        + " " + end.longitude + " " + end.uncertainty + " " + end.date);

    // Format 3 gives OK as element 0, and the INFO text is found at element 1; an empty reply
    // gives an empty Vector.
    assertEquals("OK", load(3, "<OK/>").elementAt(0));
    assertEquals("Precios", load(3, "<INFO>Precios</INFO>").elementAt(1));
    assertEquals(0, load(5, "").size());
  }

  @Test
  public void readsAnErrorInEveryFormat() throws Exception
  {
    // An ERROR element yields the same three elements in every format from 0 to 5: the word ERROR,
    // the code and the message.
    for (int command = 0; command <= 5; command++)
    {
      Vector error = load(command, "<ERROR code=\"2\">No permitido</ERROR>");
      assertEquals("format " + command, "ERROR 2 No permitido",
          error.elementAt(0) + " " + error.elementAt(1) + " " + error.elementAt(2));
    }
  }
}
