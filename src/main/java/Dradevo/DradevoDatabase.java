/*
 * Keeps up to ten location entries in the MIDP record store Location, each entry being six strings
 * written with writeUTF into one record, and keeps single-name records in the store Contract.
 * Public methods open their store by name on each call rather than keeping one open. Adding past
 * ten entries and removing one both go through cachedRecords: loadRecords decodes all records into
 * its rows, the rows are shifted there, and rewriteStore deletes the store and writes the first N
 * rows back. Failures are swallowed by catch blocks, so they show up as missing entries, nulls or
 * a count of zero.
 */
package Dradevo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class DradevoDatabase
{
	private static RecordStore recordStore = null;
	/**
	 * Working copy of up to ten entries, six strings each (name, date, text, latitude, longitude,
	 * extra). After loadRecords, row j holds record id j+1, so row 0 is the oldest. It is shared
	 * between calls, and rows past the current count keep stale values.
	 */
	private String	cachedRecords[][] = new String[10][6];
	
	/**
	 * Opens the named store, creating it if absent. On RecordStoreException it returns null, so
	 * the caller's next call on the store throws inside that caller's own try, where the error is
	 * swallowed.
	 */
	private static RecordStore openStore(String storeName)
	{
		RecordStore tmpRecordStore = null;

		try
		{
			tmpRecordStore = RecordStore.openRecordStore(storeName, true);
		}
		catch (RecordStoreException ex)
		{
			ex.toString();
		}
		
		return tmpRecordStore;
	}
	
	private static void closeStore(RecordStore targetStore)
	{
		try
		{
			if (targetStore != null)
				targetStore.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
		}
	}
	
	public final void addLocation(String name, String date, String text, String latitude, String longitude, String extra)
	{
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		RecordStore recordStore = null;
		
		recordStore = openStore("Location");
		
		try {
			// Ten matches the rows of cachedRecords; below that limit the entry is simply appended
			// as a new record.
			if(recordStore.getNumRecords()<10){
		
				baos = new ByteArrayOutputStream();
				dos = new DataOutputStream(baos);
	
				dos.writeUTF(name);
				dos.writeUTF(date);
				dos.writeUTF(text);
				dos.writeUTF(latitude);
				dos.writeUTF(longitude);
				dos.writeUTF(extra);
				
				byte[] data2 = baos.toByteArray();
				dos.close();
				dos=null;
				
				recordStore.addRecord(data2, 0, data2.length);
			}
			else
			{	
				//Store is full: drop the oldest entry and append the new one
				loadRecords();
				// Example: with entries A..J in rows 0..9, the shift leaves B..J in rows 0..8 and
				// the new entry K goes into row 9, so the rewritten store holds B..K.
				for(int i=0;i<9;i++)
				{
					cachedRecords[i][0] = cachedRecords[i+1][0];
					cachedRecords[i][1] = cachedRecords[i+1][1];
					cachedRecords[i][2] = cachedRecords[i+1][2];
					cachedRecords[i][3] = cachedRecords[i+1][3];
					cachedRecords[i][4] = cachedRecords[i+1][4];
					cachedRecords[i][5] = cachedRecords[i+1][5];			
				}
				
				cachedRecords[9][0] = name;
				cachedRecords[9][1] = date;
				cachedRecords[9][2] = text;
				cachedRecords[9][3] = latitude;
				cachedRecords[9][4] = longitude;
				cachedRecords[9][5] = extra;			
	
				// The store is closed before rewriteStore because deleteRecordStore fails while
				// the store is open.
				closeStore(recordStore);
				rewriteStore(10);

			}
			
			}
		catch (Exception e)
		{
			e.toString();
		}

		closeStore(recordStore);	
	}
	
	/**
	 * Returns a fresh 10x6 array with the newest entry at index 0. Rows past the stored count stay
	 * null, and all rows are null if the store can't be read.
	 */
	public final String[][] getLocations()
	{
		RecordStore recordStore = null;
		String	locations[][] = null;
		int numRecords=0;
		
		locations = new String[10][6];
		recordStore = openStore("Location");
		
		try {
			
		numRecords=recordStore.getNumRecords();		
		loadRecords();
		
		//First location is latest
		for(int i=0; i<numRecords; i++)
		{
			// Row i goes to index numRecords-i-1: with 3 entries, cached rows 0, 1 and 2 land at
			// indices 2, 1 and 0.
			locations[numRecords-i-1][0] = cachedRecords[i][0];
			locations[numRecords-i-1][1] = cachedRecords[i][1];
			locations[numRecords-i-1][2] = cachedRecords[i][2];
			locations[numRecords-i-1][3] = cachedRecords[i][3];
			locations[numRecords-i-1][4] = cachedRecords[i][4];
			locations[numRecords-i-1][5] = cachedRecords[i][5];
		}

		}
		catch (Exception e)
		{
			
		}

		closeStore(recordStore);	
		return locations;
	}
	
	/**
	 * Returns 0 both for an empty store and when the store can't be opened.
	 */
	public final int getLocationCount()
	{
		RecordStore recordStore = null;
		int c = 0;
		
		recordStore = openStore("Location");
		
		try {c = recordStore.getNumRecords();	}
		catch (Exception e) {
			
		}

		closeStore(recordStore);
		return c;
	}
	
	/**
	 * index counts from the newest entry, matching the order getLocations returns.
	 */
	public final void removeLocation(int index)
	{
		RecordStore recordStore = null;
		
		recordStore = openStore("Location");
		
		try{
			
		int numRecords=0;

		// Read before loadRecords, whose close of the shared store instance may close it here too.
		numRecords=recordStore.getNumRecords()-1;
		loadRecords();
		
		// Example: with 4 entries numRecords is 3. Index 0 gives pos 3, so the loop is skipped and
		// rows 0..2 are rewritten, dropping the newest entry. Index 3 gives pos 0, so rows 1..3
		// move up to 0..2.
		int pos = numRecords-index;
		int top = numRecords;
		
		// Closed before rewriteStore, whose deleteRecordStore fails on an open store.
		closeStore(recordStore);
		
		for(int i=pos; i<top; i++)
		{
			cachedRecords[i][0] = cachedRecords[i+1][0];
			cachedRecords[i][1] = cachedRecords[i+1][1];
			cachedRecords[i][2] = cachedRecords[i+1][2];
			cachedRecords[i][3] = cachedRecords[i+1][3];
			cachedRecords[i][4] = cachedRecords[i+1][4];
			cachedRecords[i][5] = cachedRecords[i+1][5];
		}
		
		rewriteStore(top);
		
		}catch(Exception e){}
	}
	
	/**
	 * Decodes record ids 1..n in order into rows 0..n-1. The ids run contiguously from 1 because
	 * this class only appends records or recreates the store, never deleting single records. A
	 * read failure stops the loop and leaves the later rows with their previous contents.
	 */
	private void loadRecords()
	{
		RecordStore recordStore = null;
		byte[] recordDataBuffer;
		ByteArrayInputStream bais = null;
		DataInputStream dis = null; 

		recordStore = openStore("Location");

		try {
		
		for (int index = 1, j = 0; index <= recordStore.getNumRecords(); index++, j++)
		{
			recordDataBuffer = recordStore.getRecord(index);

			if (recordDataBuffer != null)
			{
				bais = new ByteArrayInputStream(recordDataBuffer);
				dis = new DataInputStream(bais);
				
				cachedRecords[j][0] = dis.readUTF();
				cachedRecords[j][1] = dis.readUTF();
				cachedRecords[j][2] = dis.readUTF();
				cachedRecords[j][3] = dis.readUTF();
				cachedRecords[j][4] = dis.readUTF();
				cachedRecords[j][5] = dis.readUTF();

				dis.close();
				dis = null;
			}
		}
		
		}
		catch (Exception e)
		{
		}
		
		closeStore(recordStore);
	}
	
	//Recreates the store from the first topNum cached records
	private void rewriteStore(int topNum)
	{
		RecordStore recordStore = null;
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;

		try
		{
			// Deleting and refilling in row order restarts record ids at 1, so row order and id
			// order stay the same. A null field in a row makes writeUTF throw, leaving the store
			// with only the rows written so far.
			RecordStore.deleteRecordStore("Location");
			recordStore = openStore("Location");
			
			for(int y=0;y<topNum;y++)
			{
			
				baos = new ByteArrayOutputStream();
				dos = new DataOutputStream(baos);
	
				
				dos.writeUTF(cachedRecords[y][0]);
				dos.writeUTF(cachedRecords[y][1]);
				dos.writeUTF(cachedRecords[y][2]);
				dos.writeUTF(cachedRecords[y][3]);
				dos.writeUTF(cachedRecords[y][4]);
				dos.writeUTF(cachedRecords[y][5]);
				
				byte[] data2 = baos.toByteArray();
				dos.close();
				dos=null;
				
				recordStore.addRecord(data2, 0, data2.length);
			}
			
			closeStore(recordStore);
		}
		catch(Exception e)
		{
			closeStore(recordStore);
		}
		

	}
	
	/**
	 * Appends one name per call, with no limit and no duplicate check.
	 */
	public final void addContract(String name)
	{
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;
		RecordStore recordStore = null;
		
		recordStore = openStore("Contract");
		
		try {
		
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			dos.writeUTF(name);
			byte[] data2 = baos.toByteArray();
			dos.close();
			dos=null;
			recordStore.addRecord(data2, 0, data2.length);
			}
		catch (Exception e)
		{
	
		}

		closeStore(recordStore);		
	}
	
	/**
	 * True when the Contract store has no records, and also when it couldn't be opened, since c
	 * then stays 0.
	 */
	public final boolean hasNoContract()
	{
		RecordStore recordStore = null;
		int c = 0;
		
		recordStore = openStore("Contract");
		
		try {
			c = recordStore.getNumRecords();
			}
		catch (Exception e)
		{
			
		}

		closeStore(recordStore);
		
		if(c >= 1)
			return false;
		return true;
	}
}
