/*
 * Reads and writes text files as lists of lines, always in the UTF-8 charset held in charSet,
 * resolving every name against the default file system. The small-file pair reads or writes the
 * whole list in one library call. The larger-file pair streams it line by line through a buffered
 * reader or writer, and the alternate reader does the same with a Scanner. Lines come back without
 * their terminators, and both writers create the target file or truncate it.
 */
package dorviTec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class TextFileOperations {
	// variables
	public Charset charSet = Charset.forName("UTF-8");
	// get content from single text File
	public List<String> readSmallTextFile(String fileName)
		throws IOException 
	{
	    Path path = FileSystems.getDefault().getPath(fileName);
	    return Files.readAllLines(path, charSet);
	}
	
	// write content to single text File
	public void writeSmallTextFile(List<String> lines, String fileName)
		throws IOException
	{
	    Path path = FileSystems.getDefault().getPath(fileName);
	    Files.write(path, lines, charSet);
	}	    
	
	// get content from larger text File
	public List<String> readLargerTextFile(String fileName)
		throws IOException 
	{
	    Path path = FileSystems.getDefault().getPath(fileName);
	    List<String> fileContents = new ArrayList<String>();
	    String line = null;
	    // Read from the stream
	    try (BufferedReader reader = Files.newBufferedReader(path, charSet))
	    {
	        // readLine returns null only at end of stream, so an empty file gives an empty list.
	        while ((line = reader.readLine()) != null) 
	        {
	        	fileContents.add(line);
	        }
	        return fileContents;
	    }
	}
	
	// get content from larger text File alt
	public List<String> readLargerTextFileAlternate(String fileName)
  			throws IOException 
	{
	    Path path = FileSystems.getDefault().getPath(fileName);
	    List<String> fileContents = new ArrayList<String>();
	    try (Scanner scanner = new Scanner(path, charSet.name()))
	    {
	        while (scanner.hasNextLine()) 
	        {
	        	fileContents.add(scanner.nextLine());
	        }
	        return fileContents;
	    }
	}
	
	// write content to larger text File
	public void writeLargerTextFile(String fileName, List<String> lines)
  			throws IOException 
	{		
	    Path path = FileSystems.getDefault().getPath(fileName);	    
	    try (BufferedWriter writer = Files.newBufferedWriter(path, charSet)) 
	    {
	        for (String line : lines) 
	        {
	            writer.write(line);
	            // newLine adds the platform line separator after every line, including the last,
	            // so the written file always ends with a terminator.
	            writer.newLine();
	        }
	    }
	}
}
