/*
 * Copies a text file line by line into the destination, blanking the quoted value attribute on any
 * line that mentions id_Password or a PASSWORD field, and writing every other line unchanged.
 */
package MITI.bridges.Talend.Import.SecureDataCleaner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Copy a file line by line, clearing password values.
 *
 */
public class CleanPasswords implements ICopyMethod {

	@Override
	public String doCopy(File source,File dest) {
		
		BufferedReader reader;
		try {
			reader = new BufferedReader(new FileReader(source));
			
			String line;
			try (FileWriter writer = new FileWriter(dest)){
				while((line = reader.readLine()) != null) {
					line = removePassword(line);
					// Each output line ends with CR LF, whatever line ending the source used.
					writer.write(line + "\r\n");
				}
			}
			finally {
				// The reader is closed here, after the writer's try block has closed the writer.
				if (reader != null) reader.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// I/O errors are printed and not rethrown, and the result is null in every case.
		return null;
	}

	private String removePassword(String line) {
		if (line.contains("id_Password") || line.contains("field=\"PASSWORD\"")) {
			// The match is greedy and runs to the last quote on the line, so value="abc" x="1"
			// becomes value="".
			line = line.replaceAll("value=\".*\"","value=\"\"");
		}
		return line;
	}

}
