package unnamed;

import java.io.IOException;

/**
 * Represents an XML parsing exception.
 */
public class ParseException
    extends IOException
{
    /** The cause of the exception */
    public Exception cause;

    /**
     * Creates a new instance.
     *
     * @param  message a <tt>String</tt> indicating the cause of the error
     * @param  cause   the original reason for the parse exception
     * @param  line a <tt>int</tt> representing the line where the error occured
     * @param  col a <tt>int</tt> representing the column where the error occured
     */
    public ParseException(String message, Exception cause, int line, int col)
    {
        // A null message falls back to "ParseException"; the position is appended as " @line:col",
        // e.g. " @3:14".
        super((message == null ? "ParseException" : message) +
                            	" @" + line + ":" + col);

        this.cause = cause;
    }

    /**
     * Prints the stack trace of the parse exception to the console.
     */
    public void printStackTrace()
    {
        super.printStackTrace();

        // The cause trace is printed after this exception's own trace.
        if(cause != null)
        {
            cause.printStackTrace();
        }
    }
}
