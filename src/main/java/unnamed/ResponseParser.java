package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Utility class for parsing XML responses. It makes use of {@link XmlReader}
 * to parse the XML and build the model entities.
 */
public final class ResponseParser
{
  /** Indicates whether it should use local resources or the given stream. */
  private boolean useResource = true;
  /** The data stream from which the XML is read. */
  private DataInputStream stream = null;


  /**
   * Creates a new <tt>ResponseParser</tt> instance with the given information.
   *
   * @param  useResource  A <tt>boolean</tt> indicating whether it will parse
   *                      the bundled <tt>datos.xml</tt> resource instead of
   *                      the given stream.
   * @param  stream       a <tt>DataInputStream</tt> from which to read the XML.
   */
  public ResponseParser(boolean useResource, DataInputStream stream)
  {
    super();
    this.useResource = useResource;
    this.stream = stream;
  }

  /**
   * Parses the XML response. It calls one of the <tt>XML</tt> entity processing
   * methods of the class according to the passed in <i>command</i>.
   *
   * @param   command  The command dictating which type of data we are parsing
   *                   from the XML. Examples include: locators, map points,
   *                   etc.
   *
   * @return  A list (vector) of parsed entities.
   */
  public final Vector load(int command)
  {
    Vector result = new Vector(10, 1);

    String tmpString = null;
    String xmlfileIn = null;
    InputStreamReader isrdr = null;
    ByteArrayInputStream isin = null;
    StringBuffer sbin = new StringBuffer();
    ParseEvent pe = null;
    byte[] byBufferRead = null;
    XmlReader xmlObj = null;

    try
    {
      // Reads the whole input into memory first so that every '&' can be rewritten before the XML
      // reader sees it; a bare '&' would otherwise start an entity reference.
      isrdr = (useResource) ?
               new InputStreamReader(getClass().getResourceAsStream("datos.xml"))
             : new InputStreamReader(stream);

      int data = 0;
      while((data = isrdr.read()) != -1)
      {
        char character = (char)data;
        if(character != '&')
        {
          sbin.append(character);
        } else
        {
          // Each '&' becomes three characters, so the buffer grows by two per ampersand, e.g.
          // "a&b" becomes "a%26b".
          sbin.append("%26"); // Replace ampersands with %26
        }
      }
      xmlfileIn = sbin.toString();
      // Re-encodes with the platform default charset, the same one both InputStreamReaders use, so
      // characters round-trip only when that charset covers them.
      byBufferRead = xmlfileIn.getBytes();
      isin = new ByteArrayInputStream(byBufferRead);
      isrdr = new InputStreamReader(isin);
      xmlObj = new XmlReader(isrdr);
      while((pe = xmlObj.nextEvent()).type != XmlReader.END_DOCUMENT)
      {
        if((pe.type == XmlReader.START_TAG) && (pe.getTextValue() != null))
        {
          tmpString = pe.getTextValue();
          // Only the FAF start tag triggers parsing; the parse method then consumes the rest of
          // the document, so at most one entity list is produced per call.
          if(tmpString.equals("FAF"))
          {
            // An unknown command leaves the empty vector in place, so callers get an empty result
            // rather than an error.
            switch (command)
            {
              case 0:
                result = parseLocators(xmlObj);
                break;
              case 1:
                result = parseMapPoints(xmlObj);
                break;
              case 2:
                result = parseServices(xmlObj);
                break;
              case 3:
                result = parseResults(xmlObj);
                break;
              case 4:
                result = parseLocatorTimes(xmlObj);
                break;
              case 5:
                result = parseTrips(xmlObj);
                break;
              case 6:
                result = parseInfo(xmlObj);
                break;
            }
          }
        }
      }

    }
    catch(IOException ioe)
    {
      System.err.println("XML Parsing Error: " + ioe);
      ioe.printStackTrace();
    }
    return result;
  }

  /**
   * Parses XML to build the model entities for locators.
   *
   * @param   reader the reader positioned at the data to parse
   */
  private Vector parseLocators(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    
    String tag = null; 
    String attName = null;
    String value = null;
    Locator tmpLoc = null;
    
    // Each entry is a String[1][4] of tag name, text, first attribute name and first attribute
    // value, as built by readEntries.
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);

    int sizeoftagsV = entries.size();
    int cont = 0;
    String attValue;
    // Entries are consumed in fixed-size groups, so the position jumps below assume the server's
    // tag order; a missing entry shifts every later read.
    while (cont < sizeoftagsV)
    {
      //If the name of the attribute is VOICEID, then go ahead two positions.
      String[][] entry = (String[][]) entries.elementAt(cont);
      tag      = entry[0][0];
      attName  = entry[0][2];
      attValue = entry[0][3];
      {
        // A VOICEID entry and the one after it are skipped together, together with the cont++ at
        // the end this advances three entries.
        if(attValue.equals("VOICEID"))
        {
          cont=cont+2;
          continue;
        } 
        else
        {   
          if(tag.equals("ERROR"))
          {
            // An error entry adds "ERROR", the code value and the tag text, then ends the loop by
            // setting cont to the size.
            if(attName.equals("code"))
            {
              vectorResult.addElement("ERROR");
              vectorResult.addElement(entry[0][3]);
              vectorResult.addElement(entry[0][1]);
              cont = sizeoftagsV;
            } 
          } 
          else if(tag.equals("ATTRIBUTE"))
          {
            
            if (tmpLoc != null) {
            } else {
                  tmpLoc = new Locator();
            }
            
            // The locator value sits three entries after its ATTRIBUTE entry.
            cont=cont + 3;
            entry = (String[][])entries.
                                      elementAt(cont);
            value = entry[0][3];
            tmpLoc.value = value;
            if(attName.equals("name"))
            {
              if(attValue.equals("LOCATOR"))
              {
                tmpLoc.kind = "LOCATOR";
                vectorResult.addElement(tmpLoc);
                tmpLoc = null;
              }
            }
            if(attName.equals("name"))
            {
              if(attValue.equals("LOCATABLE"))
              {
                tmpLoc.kind = "LOCATABLE";
                // A LOCATABLE also carries a detail two entries further on, so it consumes more
                // entries than a LOCATOR.
                cont = cont + 2;
                entry = (String[][])entries.
                                      elementAt(cont);
                tmpLoc.detail = entry[0][3];
                vectorResult.addElement(tmpLoc);
                tmpLoc = null;
              }
            }     
          }
        }
      }
      cont++;
    }
    return vectorResult;
  }

  /**
   * Parses XML to build the model entities for map points.
   *
   * @param   reader the reader positioned at the data to parse
   */
  private Vector parseMapPoints(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    int cont = 0;
    MapPoint point = null;
    
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);

    int sizeoftagsV = entries.size();
    // read the xy values
    String tag = null; 
    String attName = null;  //Indicates what kind of attribute is.
    // Each point that is added is followed by a new one for the next coordinates.
    point = new MapPoint();
    while (cont < sizeoftagsV)
    {
      String[][] entry = (String[][]) entries.elementAt(cont);
      tag      = entry[0][0];
      attName  = entry[0][2];
      if(tag.equals("ERROR"))
      {
        if(attName.equals("code"))
        {
          vectorResult.addElement("ERROR");
          vectorResult.addElement(entry[0][3]);
          vectorResult.addElement(entry[0][1]);
          cont = sizeoftagsV;
        } 
      } 
      else
      {
        if(tag.equals("X"))
        {
           point.xCoord = entry[0][1];
        }

        if(tag.equals("Y"))
        {
           point.yCoord = entry[0][1];
        }

        if(tag.equals("LITERAL"))
        {
          point.literal = entry[0][1];
        }

        if(tag.equals("MAPA"))
        {
          point.mapId = entry[0][1];
        }
        
        if (point != null)
        {
          // A point is added only once all four fields are non-empty, as they start as "".
          if(point.xCoord.length()==0 || point.yCoord.length()==0 || point.literal.
             length()==0 || point.mapId.length()==0)
          {
          }
          else
          {
             vectorResult.addElement(point);
             point = new MapPoint();
          }
        }

      }
      cont++;
    } 
    return vectorResult;
  }

  /**
   * Parses XML to build the model entities for services.
   *
   * @param   reader the reader positioned at the data to parse
   */
  private Vector parseServices(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    int cont = 0;
    Service service = null;

    // definition of auxiliary variables
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);
    
    String tag= null,attValue=null,text=null,attName=null;

    int sizeoftagsV = entries.size();

    // read the tags
    service = new Service();
    while (cont < sizeoftagsV)
    {
      String[][] entry = (String[][]) entries.elementAt(cont);
      tag      = entry[0][0];
      text     = entry[0][1];
      attName  = entry[0][2];
      attValue = entry[0][3];
      {
        if(tag.equals("ERROR"))
        {
          if(attName.equals("code"))
          {
            vectorResult.addElement("ERROR");
            vectorResult.addElement(entry[0][3]);
            vectorResult.addElement(entry[0][1]);
            cont = sizeoftagsV;
          } 
        } 
        else
        {
          if(tag.equals("PROPERTY"))
          {
            // Property values come from the tag text (index 1), keyed by the attribute value
            // (index 3).
            if(attName.equals("NAME"))
            {
              if(attValue.equals("SERVICE"))
              {
                service.service = text;
              }
              if(attValue.equals("NAME"))
              {
                service.name = text;
              }
              if(attValue.equals("TEL"))
              {
                service.phone = text;
              }
              if(attValue.equals("ADDRESS"))
              {
                service.address = text;
              }
              if(attValue.equals("COD_PROV"))
              {
                service.city = text;
              }
              if(attValue.equals("LINK"))
              {
                service.link = text;
              }
            }
          }
        }
      }
      // The service is added once all its fields are set; fieldCount stays 0 until then.
      if(service != null && service.fieldCount() != 0)
      {
        vectorResult.addElement(service);
        service = new Service();
      }
      cont++;

    } 
    return vectorResult;

  }
  
  
  /**
   * Parses XML to build the model entities for location times.
   *
   * @param   reader the reader positioned at the data to parse
   */
  private Vector parseLocatorTimes(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    LocatorTime lT = null;
    Timetable tt = null;
    int i = 0;
    int pos = 0;

    // definition of auxiliary variables
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);
    
    String tag= null,attValue=null,attName=null;

    int sizeoftagsV = entries.size();

    // read the tags
    lT = null;
    while (i < sizeoftagsV)
    {
      String[][] entry = (String[][]) entries.elementAt(i);
      tag      = entry[0][0];
      attName  = entry[0][2];
      attValue = entry[0][3];

      // A TIMETABLE attribute starts a new timetable.
      if (tag.equals("ATTRIBUTE") && attValue.equals("TIMETABLE"))
      {
        tt = new Timetable();
      }
      
      if(attValue.equals("VOICEID"))
      {
        if (attValue != null)
        {
          i++;
          continue;
        }
      } 
      if(tag.equals("ERROR"))
      {
        if(attName.equals("code"))
        {
          vectorResult.addElement("ERROR");
          vectorResult.addElement(entry[0][3]);
          vectorResult.addElement(entry[0][1]);
          return vectorResult;
        } 
      } 
      // A new LOCATORTIME, or the last entry, flushes the current LocatorTime; pos != 0 keeps an
      // empty first one from being added.
      if((tag.equals("ATTRIBUTE") && attValue.equals("LOCATORTIME") && pos != 0)
         || i == sizeoftagsV-1)
      {
        vectorResult.addElement(lT);
        pos = 0;
      }
      if(tag.equals("ATTRIBUTE") && attValue.equals("LOCATORTIME"))
      {
        lT = new LocatorTime();
        // The locator time is three entries after its ATTRIBUTE entry; entry is set to that one
        // for the checks below.
        i=i+3;
        entry = (String[][])entries.
                          elementAt(i);
        lT.time =  entry[0][3];
        pos = 0;
      }
      // Each timetable field's value is in the entry right after its name entry.
      if(entry[0][3].equals("DAYINI"))
      {
        tt.dayIni = ((String[][])entries.
                      elementAt(i+1))[0][3];
      }  
      if(entry[0][3].equals("DAYFIN"))
      {
        tt.dayFin = ((String[][])entries.
                      elementAt(i+1))[0][3];
      }
      if(entry[0][3].equals("TIMEINI"))
      {
        tt.timeIni = ((String[][])entries.
                      elementAt(i+1))[0][3];
      }
      if(entry[0][3].equals("TIMEEND"))
      {
        tt.timeEnd = ((String[][])entries.
                      elementAt(i+1))[0][3];
      }
      if(tt != null)
      {
        if(tt.fieldCount()!=0)
        {
          // pos indexes the timetable array and is reset for every new LocatorTime, so the array
          // size limits timetables per locator time.
          lT.timetables[pos]=tt;
          lT.count++;
          pos++; 
          tt=null;
        }
      }
      i++;
    } 
    return vectorResult;

  }
  
  private Vector parseTrips(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    int cont = 0;
    Contact co = null;

    // definition of auxiliary variables
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);
    
    String tag= null,attName=null,attValue=null;

    int sizeoftagsV = entries.size();

    // read the tags
    co = null;
    while (cont < sizeoftagsV)
    {
      String[][] entry = (String[][]) entries.elementAt(cont);
      tag      = entry[0][0];
      attName  = entry[0][2];
      attValue = entry[0][3];
      {
        if(tag.equals("ERROR"))
        {
          if(attName.equals("code"))
          {
            vectorResult.addElement("ERROR");
            vectorResult.addElement(entry[0][3]);
            vectorResult.addElement(entry[0][1]);
            cont = sizeoftagsV;
          } 
        } 
        else 
        if(tag.equals("ATTRIBUTE"))
        {
          // A TRIPDATA attribute starts a new contact.
          if(attValue.equals("TRIPDATA"))
          {
            co = new Contact();
          } 
          
          // Each contact field's value is in the entry right after its name entry.
          if(attValue.equals("MONITOR"))
          {
            co.monitor = ((String[][])entries.
                          elementAt(cont+1))[0][3];
          }  
          if(attValue.equals("MESSAGE"))
          {
            co.text = ((String[][])entries.
                          elementAt(cont+1))[0][3];
          }  
          if(attValue.equals("X"))
          {
            co.latitude = ((String[][])entries.
                          elementAt(cont+1))[0][3];
          }  
          if(attValue.equals("Y"))
          {
            co.longitude = ((String[][])entries.
                          elementAt(cont+1))[0][3];
          }  
          if(attValue.equals("UNCERTAINTY"))
          {
            co.uncertainty = ((String[][])entries.
                          elementAt(cont+1))[0][3];
          }  
          if(attValue.equals("FINDDATE"))
          {
            co.date = ((String[][])entries.
                          elementAt(cont+1))[0][3];
          }  

          if(co != null)
          {
            // A contact is added once all the fields of its TRIPDATA are set; fieldCount stays
            // zero until then.
            if(co.fieldCount()!=0)
            {
              vectorResult.addElement(co);
              co=null;
            }
          }
        }
      }
      cont++;  
    } 
    return vectorResult;

  }
  
  /**
   * Parses XML to build and array of entities for a result.
   *
   * @param   reader the reader positioned at the data to parse
   */
  private Vector parseResults(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    int cont = 0;

    
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);

    int sizeoftagsV = entries.size();

    String tag = null;
    String text = null;
    String attName = null;
    String attValue = null;

    while (cont < sizeoftagsV)
    {
      String[][] entry = (String[][]) entries.elementAt(cont);
      tag      = entry[0][0];
      text     = entry[0][1];
      attName  = entry[0][2];
      attValue = entry[0][3];

      if(tag.equals("ERROR"))
      {
        if(attName.equals("code"))
        {
          vectorResult.addElement("ERROR");
        }
      } 

      if(tag.equals("OK"))
      {
        vectorResult.addElement("OK");
      }
      
      // Every entry adds its attribute value and text, so the result is a flat list with the
      // "ERROR" or "OK" markers inserted before the pairs they head.
      vectorResult.addElement(attValue);
      vectorResult.addElement(text);
      cont++;
    }          
    return vectorResult;
    
  }
  
  /**
   * Parses XML to build the response for with string values of the
   * info tags from the server.
   *
   * @param   reader the reader positioned at the data to parse
   */
  private Vector parseInfo(XmlReader reader) throws IOException
  {
    Vector vectorResult = null;
    Vector entries = null;
    int cont = 0;

    
    entries = readEntries(reader,"ATTRIBUTE");
    vectorResult = new Vector(10, 1);

    int sizeoftagsV = entries.size();

    String tag = null;
    String text = null;
    String attName = null;
    String attValue = null;

    while (cont < sizeoftagsV)
    {
      String[][] entry = (String[][]) entries.elementAt(cont);
      tag      = entry[0][0];
      text     = entry[0][1];
      attName  = entry[0][2];
      attValue = entry[0][3];

      if(tag.equals("ERROR"))
      {
        if(attName.equals("code"))
        {
          vectorResult.addElement("ERROR");
        }
      } 

      if(tag.equals("INFO"))
      {
        vectorResult.addElement("INFO");
      }
      
      // Each entry adds its value and text pair after any "INFO" or "ERROR" marker.
      vectorResult.addElement(attValue);
      vectorResult.addElement(text);
      cont++;
    }          
    return vectorResult;
    
  }
  
  /**
   * Reads the remaining entries of the document. Each entry is stored as a
   * <tt>String[1][4]</tt> holding the tag name, its text and the name and
   * value of its first attribute.
   *
   * @param  reader the reader to read the entries from
   * @param  name   the name of the tag whose end tags are skipped
   * @return  a <tt>Vector</tt> of the read entries
   */
  private static Vector readEntries(XmlReader reader, String name)
  throws IOException {

    Vector vectorResult = null;
    String[][] results = null;
    
    Vector tagAttributes;
    vectorResult = new Vector(10, 1);
    tagAttributes = new Vector(10, 1);

    // PARSE XML
    ParseEvent pe = null;
    while((pe = reader.nextEntry()).type != XmlReader.END_DOCUMENT) 
    {
        // Fields default to "" so callers can call equals on any slot without a null check.
        results = new String[1][4];
        for (int i=0;i<4;i++)
        {
          results[0][i] = "";
        } 

        String entry = pe.getTextValue();
        int type = pe.type;
        // An end tag of that name is skipped along with its attributes event.
        if(type == XmlReader.END_TAG && entry.equals(name)) 
        {
          reader.nextEvent();
          continue;
        }
        // get the event holding the tag's attributes
        ParseEvent attributesEvent = reader.nextEvent();
        if (type == XmlReader.START_TAG)
        { 
          // get the text or the end of the tag
          pe = reader.nextEvent();
          try
          { 
            Vector tagAtt=attributesEvent.getElements();
            if(tagAtt==null)
            {
            tagAttributes=new Vector(10,1);
            }
            else
            {
            tagAttributes=tagAtt;
            }
          }
          catch(Exception e)
          {}
          
          // skip entries without text, attributes or an OK tag
          if(pe.type == XmlReader.TEXT || !tagAttributes.isEmpty() || entry.
             equals("OK"))
          {
            results[0][0] = entry;
            results[0][1] = pe.text;
            if (tagAttributes.isEmpty())
            {
            }
            else
            {
            results[0][2] = ((XmlAttribute)tagAttributes.firstElement())
                            .name;
            results[0][3] = ((XmlAttribute)tagAttributes.firstElement())
                            .value; 
            }
            vectorResult.addElement(results);
            // Clears the reused attribute vector, which may be the one returned by the event.
            tagAttributes.removeAllElements();
          }
        }
    }
    return vectorResult;
  }
}
