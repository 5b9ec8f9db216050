package unnamed;

/**
 * Holds a copy of an array of bytes.
 */
public final class ByteArray
{
  /** The copied bytes. */
  public byte[] bytes;
  
  /**
   * Creates a new instance of a <tt>ByteArray</tt> from the given data.
   *
   * @param  array the array of <tt>byte</tt>s to instantiate a new
   *            <tt>ByteArray</tt>
   */
  public ByteArray(byte[] array)
  {
    // Throws NullPointerException for a null array.
    this(array, 0, array.length);
  }

  /**
   * Creates a new instance of a <tt>ByteArray</tt> from the given data.
   *
   * @param  array the array of <tt>byte</tt>s to instantiate a new
   *            <tt>ByteArray</tt>
   * @param  offset the position of the first byte to copy
   * @param  length the number of bytes to copy
   */
  private ByteArray(byte[] array, int offset, int length)
  {
    bytes = new byte[length];
    // The bytes are copied, so later changes to the source array do not affect this instance.
    System.arraycopy(array, offset, bytes, 0, length);
  }
}
