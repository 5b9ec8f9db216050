package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Encodes the values of a request and takes in the server's reply.
 */
public final class Transport
{
  /**
   * Percent-encodes a value for the request's query.
   */
  public String encode(String value)
  {
    return Controller.encodeUrl(value);
  }

  /**
   * Reads the whole reply and returns a stream over a copy of it.
   */
  public DataInputStream receive(DataInputStream stream) throws IOException
  {
    // The whole reply is held in memory, and nothing here limits its size.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[512];
    int read;
    // An IOException mid-reply propagates, and the bytes read so far are dropped.
    while ((read = stream.read(buffer)) != -1)
    {
      out.write(buffer, 0, read);
    }
    ByteArray reply = new ByteArray(out.toByteArray());
    return new DataInputStream(new ByteArrayInputStream(reply.bytes));
  }
}
