package dorviTec;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FileSystemOperations {	
	/*
	 * method - createFileOrDirectory
	 * @param pathText, fileDirectoryFlag ("f" for a file, "d" for a directory)
	 * @return Boolean, create a file or directory if it does not exist. 
	 * Return False, if create failed. 
	 * */
    public Boolean createFileOrDirectory(String pathText, String fileDirectoryFlag)
    {
        // The flag is matched case-sensitively. Any flag other than "f" or "d" creates nothing and
        // still returns true.
        final Path path = FileSystems.getDefault().getPath(pathText);
        try 
        {
        	// Files.createFile and Files.createDirectory do not create missing parent directories.
        	// A missing parent ends in the IOException branch.
        	if("f".equals(fileDirectoryFlag)){
            Files.createFile(path);}
        	else if("d".equals(fileDirectoryFlag)){
            Files.createDirectory(path);}
        	return true;
        }
        catch (FileAlreadyExistsException x) 
        {
            System.err.format("file named %s" + " already exists%n", path);
        }
        catch (IOException x) 
        {
            // Some other sort of failure, such as permissions.
            System.err.format("createFileOrDirectory error: %s%n", x);
        }
        return false;
    }
	
	/*
	 * method - getFileList
	 * @param dirName
	 * @return List<String> fileNames
	 * This function return file names under reference folder if there are any.
	 * */
    public List<String> getFileList(String dirName) 
    {
        List<String> fileNames = new ArrayList<String>();
        // The try-with-resources block closes the stream. An unreadable or missing directory gives
        // an empty list, and only a message on stderr signals it.
        try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(FileSystems.getDefault().getPath(dirName))) 
        {
            for (Path path : directoryStream) 
            {
            	// Each entry is the directory path resolved against the entry name, not the bare
            	// file name. Order is whatever the file system returns.
            	fileNames.add(path.toString());
            }
        } 
        catch (IOException x) 
        {
            System.err.format("getFileList error: %s%n", x);
        }
        return fileNames;
    }
    
    /*
     * method - isFile
     * @param fileName
     * @return Boolean
     * This function checks existing file. It writes a message on the TTY if it exists.
     * */
    public Boolean isFile(String fileName)
    {
        // create the Path.
        final Path path = FileSystems.getDefault().getPath(fileName);
        try {
            // SecurityException may be thrown.
            if (path.toFile().exists() && path.toFile().isFile()) 
            {
            	System.out.println("It's a file");
            	return true;
            }        
        } 
        catch (SecurityException x) 
        {
            // failed to read the file's information.
            System.out.println(x.getMessage());
        } 
        return false;
    }
    /*
     * method - isDirectory
     * @param dirName
     * @return Boolean
     * This function checks existing directory. It writes a message on the TTY if it exists.
     * */
    public Boolean isDirectory(String dirName)
    {
        // create the Path.
    	final Path path = FileSystems.getDefault().getPath(dirName);
        try {
            // SecurityException may be thrown.
            if (path.toFile().exists() && path.toFile().isDirectory()) 
            {
            	System.out.println("It's a directory");
            	return true;
            }        
        } 
        catch (SecurityException x) 
        {
            // failed to read the
            // file's information.
            System.out.println(x.getMessage());
        } 
        return false;
    }
}
