/*
 * Checks XmlReader's event stream and error positions by flattening events to one line each and
 * comparing with expected text. Events are told apart by numeric type: type 32 carries attributes,
 * type 128 raw text, and reading stops at type 8. nextEntry is shown to skip text and attribute
 * events, and malformed input to throw ParseException with a message ending in @line:column.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import org.junit.Test;

public class XmlReaderTest
{
  /** The events of a document, one a line: type, then the tag's name, the text or the attributes. */
  private static String events(String xml) throws IOException
  {
    XmlReader reader = new XmlReader(new StringReader(xml));
    StringBuffer events = new StringBuffer();
    ParseEvent event;
    do
    {
      event = reader.nextEvent();
      events.append(event.type);
      if (event.type == 32)
      {
        Vector attributes = event.getElements();
        for (int i = 0; i < attributes.size(); i++)
        {
          XmlAttribute attribute = (XmlAttribute)attributes.elementAt(i);
          events.append(' ').append(attribute.name).append('=').append(attribute.value);
        }
      }
      else if (event.type != 8)
      {
        events.append(' ').append(event.type == 128 ? event.text : event.getTextValue());
      }
      events.append('\n');
    }
    while (event.type != 8);
    // Reading past the end keeps returning type 8.
    assertEquals(8, reader.nextEvent().type);
    return events.toString();
  }

  @Test
  public void givesEveryTagItsAttributesAndSkipsPrologAndComments() throws IOException
  {
    // Every tag event, opening or closing, is followed by a type-32 event that is empty without
    // attributes. The prolog and comments give no event, the space between tags is kept as text,
    // and %26 stays undecoded.
    assertEquals("64 FAF\n32\n128  \n64 ERROR\n32 code=3 kind=x y\n128 No hay%26nada\n16 ERROR\n32\n"
        + "64 OK\n32\n16 OK\n32\n16 FAF\n32\n8\n",
        events("<?xml version=\"1.0\"?><!-- reply --><FAF> <ERROR code=\"3\" kind='x y'>No hay%26nada</ERROR>"
            + "<OK/><!----></FAF>"));
  }

  @Test
  public void nextEntryPassesOverTextAndAttributes() throws IOException
  {
    XmlReader reader = new XmlReader(new StringReader("<A>text<B x=\"1\"/></A>"));
    assertEquals("A", reader.nextEntry().getTextValue());
    assertEquals("B", reader.nextEntry().getTextValue());
    assertEquals(16, reader.nextEntry().type);
    assertEquals("A", reader.nextEntry().getTextValue());
    assertEquals(8, reader.nextEntry().type);
  }

  private static void assertMalformed(String xml, String position) throws IOException
  {
    try
    {
      events(xml);
      fail("no ParseException for " + xml);
    }
    catch (ParseException e)
    {
      assertEquals(position, e.getMessage().substring(e.getMessage().lastIndexOf('@')));
    }
  }

  @Test
  public void malformedInputThrowsWithItsPosition() throws IOException
  {
    // Columns count from 1. A truncated input is reported one past its last character, so eight
    // characters give @1:9. An unquoted value or an attribute without = is reported at the
    // offending character, column 6 and column 16 here.
    assertMalformed("<FAF>\n  <A></B>\n</FAF>", "@2:10");
    assertMalformed("<FAF>\n<A x=1/>", "@2:6");
    assertMalformed("<FAF><A x=\"1\" y></A></FAF>", "@1:16");
    assertMalformed("<FAF><A>", "@1:9");
    assertMalformed("<FAF><!-- open", "@1:15");
  }
}
