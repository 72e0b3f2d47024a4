/*
 * Reads a repository table export, stored as one tab-separated text file per table, as a stream of
 * string-array rows. The file path is built from the bridge's metadata path and the table name.
 * check tests whether that path is a readable file, open must run before iteration, and close
 * releases the reader. hasNext reads one row ahead and buffers it, so the following next returns
 * that same row instead of reading again. current repeats the last row handed out.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Import.MIRSapR3Import;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class R3ObjectFileIterator implements Iterator<String[]>, Closeable
{
        private R3RepositoryStructure _tableName;
        /**
         * Holds the row that hasNext read ahead and next has not yet returned; it is null when
         * nothing is buffered.
         */
        private String _nextValues[] = null;
        /**
         * Holds the last row returned by next, which hasNext also updates; it is null after end of
         * file or a read error.
         */
        private String _currValues[] = null;
        private BufferedReader _stream;
        public R3ObjectFileIterator(R3RepositoryStructure tableName)
        {
                _tableName = tableName;
        }

        public boolean check()
        {
            // Example: a metadata path D and a table name T give D, the platform separator, then
            // T.txt.
            String fileName = String.format("%s%s%s.txt",
            		MIRSapR3Import.R3BridgeHelper.parameterMetadataPath, 
                    File.separator, 
                    _tableName.TableName());
            File fileToRead = new File(fileName);
            
            // This only inspects the file; nothing is opened here.
            boolean isFileValid =
            		fileToRead.exists() &&
            		fileToRead.isFile() &&
            		fileToRead.canRead();
            
            return isFileValid;
        }
 
        public void open() throws MIRException
        {
        		String fileName = String.format("%s%s%s.txt",
        				MIRSapR3Import.R3BridgeHelper.parameterMetadataPath, 
                        File.separator, 
                        _tableName.TableName());
                
                FileInputStream fis;
                try
                {
					fis = new FileInputStream(fileName);
				}
                catch (IOException e)
                {
                	// Only the message of the I/O failure is carried over into the MIRException.
                	throw new MIRException(e.getMessage());
				}
                DataInputStream dstream = new DataInputStream(fis);
                try
                {
					// Lines are decoded as UTF-8 text.
					_stream = new BufferedReader(new InputStreamReader(dstream, "UTF-8"));
				}
                catch (UnsupportedEncodingException e)
                {
					// UTF-8 is always supported
					e.printStackTrace();
				}
        }
        public void close()
        {
                if (_stream != null)
                {
					try
                    {
						_stream.close();
					}
                    catch (IOException e)
                    {
						e.printStackTrace();
					}
                    // Setting the reader to null makes a second close do nothing.
                    _stream = null;
                }
        }

        public boolean hasNext()
        {
		        // Because of the read-ahead, calling hasNext twice without next does not skip a
		        // row: the second call takes the buffered row back through next and buffers it
		        // again.
		        _nextValues = next();
		        return _nextValues != null;
        }

        public String[] next()
        {
                if (_nextValues != null)
                {
                        _currValues = _nextValues;
                        _nextValues = null;
                }
                else
                {
                        String nextValue;
                        try
                        {
							// A new line is read only when no row is buffered.
							if ((nextValue = _stream.readLine()) != null)
							{
							        // String.split drops trailing empty strings, so a row whose
							        // last columns are blank yields a shorter array.
							        _currValues = nextValue.split("\t");
							}
							else
							{
							        _currValues = null;
							}
						}
                        catch (IOException e)
                        {
                                // A read error is printed to standard error and ends iteration the
                                // same way as end of file.
                                e.printStackTrace();
                                _currValues = null;
                        }
                }
                return _currValues;
        }

        public void remove()
        {
                throw new RuntimeException ("not implemented yet!");
        }

        public String[] current()
        {
                return _currValues;
        }
}
