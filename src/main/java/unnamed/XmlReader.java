package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * Pull reader for XML documents. Every start tag and every end tag is followed by one more
 * event that holds the tag's attributes; an empty-element tag gives a start and an end tag.
 * The prolog and comments give no event. Entities are not decoded.
 */
public final class XmlReader
{
  /** End of the document, returned again on every later call. */
  public static final int END_DOCUMENT = 8;
  public static final int END_TAG = 16;
  /** The event after a tag, holding its attributes. */
  public static final int ATTRIBUTES = 32;
  public static final int START_TAG = 64;
  public static final int TEXT = 128;

  private Reader reader;
  /** The next character, read ahead; -2 when none has been read yet. */
  private int next = -2;
  private int line = 1;
  private int column = 0;
  /** Events read but not yet returned. */
  private Vector queue = new Vector(4, 4);
  /** Names of the open elements, innermost last. */
  private Vector open = new Vector(10, 5);

  public XmlReader(Reader reader)
  {
    this.reader = reader;
  }

  /**
   * Returns the next start tag, end tag or end of the document, passing over text and
   * attribute events.
   */
  public ParseEvent nextEntry() throws IOException
  {
    ParseEvent event = nextEvent();
    while (event.type == TEXT || event.type == ATTRIBUTES)
    {
      event = nextEvent();
    }
    return event;
  }

  /**
   * Returns the next event of the document.
   *
   * @throws ParseException when the document is malformed
   */
  public ParseEvent nextEvent() throws IOException
  {
    // Queued events come first. addTag always queues a pair, so a tag event is always followed by
    // its attributes event.
    if (!queue.isEmpty())
    {
      ParseEvent event = (ParseEvent)queue.firstElement();
      queue.removeElementAt(0);
      return event;
    }
    int c = peek();
    // End of input inside an open element is an error, not END_DOCUMENT.
    if (c == -1)
    {
      if (!open.isEmpty())
      {
        throw error("Unexpected end of document inside <" + open.lastElement() + ">");
      }
      return new ParseEvent(END_DOCUMENT, null);
    }
    // Text runs up to the next '<', whitespace included, and holds at least one character.
    if (c != '<')
    {
      StringBuffer text = new StringBuffer();
      while (peek() != -1 && peek() != '<')
      {
        text.append((char)read());
      }
      return new ParseEvent(TEXT, text.toString());
    }
    read();
    c = peek();
    // The XML declaration and processing instructions are skipped up to '?>' and give no event.
    if (c == '?')
    {
      skipPast("?>");
    }
    else if (c == '!')
    {
      // After '<!' only a comment is accepted; a DOCTYPE or CDATA section throws "Expected '-'".
      read();
      expect('-');
      expect('-');
      skipPast("-->");
    }
    else if (c == '/')
    {
      read();
      String name = readName();
      skipSpace();
      expect('>');
      // An end tag must close the innermost open element, so misnested tags throw.
      if (open.isEmpty() || !open.lastElement().equals(name))
      {
        throw error("Unexpected end tag </" + name + ">");
      }
      open.removeElementAt(open.size() - 1);
      addTag(END_TAG, name, new Vector(1));
    }
    else
    {
      readStartTag();
    }
    // Recurses to return the queued event or the one after a skipped part; each consecutive
    // comment or instruction adds a stack frame.
    return nextEvent();
  }

  private void readStartTag() throws IOException
  {
    String name = readName();
    Vector attributes = new Vector(2, 2);
    while (true)
    {
      // Attributes must be separated by whitespace: <a x="1"y="2"> throws.
      boolean spaced = skipSpace();
      int c = peek();
      if (c == '/')
      {
        read();
        expect('>');
        // An empty-element tag is never pushed on open, and its end tag is queued at once, so the
        // stack stays balanced.
        addTag(START_TAG, name, attributes);
        addTag(END_TAG, name, new Vector(1));
        return;
      }
      if (c == '>')
      {
        read();
        addTag(START_TAG, name, attributes);
        open.addElement(name);
        return;
      }
      if (!spaced)
      {
        throw error("Expected whitespace, '>' or '/>' in <" + name + ">");
      }
      String attribute = readName();
      skipSpace();
      expect('=');
      skipSpace();
      int quote = peek();
      if (quote != '"' && quote != '\'')
      {
        throw error("Expected a quoted value for " + attribute);
      }
      read();
      StringBuffer value = new StringBuffer();
      while (peek() != quote)
      {
        // Only the other quote may appear inside a value; '<' or end of input throws.
        if (peek() == -1 || peek() == '<')
        {
          throw error("Unterminated value of " + attribute);
        }
        value.append((char)read());
      }
      read();
      attributes.addElement(new XmlAttribute(attribute, value.toString()));
    }
  }

  private void addTag(int type, String name, Vector attributes)
  {
    // An end tag's attributes event carries an empty Vector, never null.
    queue.addElement(new Event(type, name, null));
    queue.addElement(new Event(ATTRIBUTES, null, attributes));
  }

  private String readName() throws IOException
  {
    StringBuffer name = new StringBuffer();
    int c = peek();
    // A name ends at whitespace or at any of > / = <; its characters are not checked otherwise.
    while (c != -1 && c != '>' && c != '/' && c != '=' && c != '<' && c > ' ')
    {
      name.append((char)read());
      c = peek();
    }
    if (name.length() == 0)
    {
      throw error("Expected a name");
    }
    return name.toString();
  }

  /** Skips whitespace and tells whether there was any. */
  private boolean skipSpace() throws IOException
  {
    boolean skipped = false;
    // Every character at or below ' ' counts as whitespace, control characters included.
    while (peek() != -1 && peek() <= ' ')
    {
      read();
      skipped = true;
    }
    return skipped;
  }

  private void skipPast(String end) throws IOException
  {
    int matched = 0;
    while (matched < end.length())
    {
      int c = read();
      if (c == -1)
      {
        throw error("Expected " + end);
      }
      // On a mismatch it restarts at 1 when the character opens the terminator. For example, with
      // "?>" the input "??>" goes 1, 1, 2.
      matched = (c == end.charAt(matched)) ? matched + 1 : (c == end.charAt(0) ? 1 : 0);
    }
  }

  private void expect(char expected) throws IOException
  {
    if (peek() != expected)
    {
      throw error("Expected '" + expected + "'");
    }
    read();
  }

  private int peek() throws IOException
  {
    if (next == -2)
    {
      next = reader.read();
    }
    return next;
  }

  private int read() throws IOException
  {
    int c = peek();
    next = -2;
    // '\r' counts as a column like any other character; only '\n' starts a new line.
    if (c == '\n')
    {
      line++;
      column = 0;
    }
    else if (c != -1)
    {
      column++;
    }
    return c;
  }

  /** The error is placed at the character after the last one read. */
  private ParseException error(String message)
  {
    return new ParseException(message, null, line, column + 1);
  }

  /**
   * A tag event returns the tag's name from getTextValue; an attribute event returns the
   * tag's attributes from getElements.
   */
  private static final class Event extends ParseEvent
  {
    private Vector attributes;

    Event(int type, String name, Vector attributes)
    {
      super(type, name);
      this.attributes = attributes;
    }

    public String getTextValue()
    {
      return text;
    }

    public Vector getElements()
    {
      // Tag events have no Vector of their own and fall back to ParseEvent's elements.
      return attributes == null ? super.getElements() : attributes;
    }
  }
}
