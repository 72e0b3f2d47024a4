/*
 * Template for reading a text file line by line: run opens the file, skips empty lines and passes
 * each other line to the subclass's processLine. An exception is printed and ends the loop, and
 * the file is then closed. The method returns false only when the file cannot be opened.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.util.log.MIRLogger;

public abstract class FileLineProcessor {
    
    boolean run (Util.FileHelper aFile, MIRLogger aLog)
    {
    	if ( !aFile.openRead() )
    		return false;
    	
    	String line;    	
    	
    	try 
    	{
          while( ( line = aFile.readLine() ) != null ) 
          {
        		if ( line.isEmpty() ) 
        			continue;        		        		        			
        			
        		processLine(line);    				    			
          }        		        
    	} 
    	catch (Exception e) 
    	{	    
    		e.printStackTrace();
    	}
    	
    	aFile.close();
    	return true;    	    	
    }
    
    protected abstract void processLine (String line);    
    
}
