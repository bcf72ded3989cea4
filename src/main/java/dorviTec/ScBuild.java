package dorviTec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * This class should read in ShapeController source code/
 * It builds a Level.js file in level source
 * */

public class ScBuild {
	public static void main(String args[]){
		// variables
		FileSystemOperations fileOp = new FileSystemOperations();
		TextFileOperations textReadAndWrite = new TextFileOperations();
		// The arguments must be in this order: Level.js folder, library folder, index.html folder,
		// dependency XML file name. Fewer than four arguments throws
		// ArrayIndexOutOfBoundsException.
		String shapeControllerLibPath = args[1];
		String levelJsPath = args[0];
		String indexHtmlPath = args[2];
		String inheritanceAndDependencyXML = args[3];
		ClassGatherer classGatherer = new ClassGatherer(shapeControllerLibPath +File.separator+ inheritanceAndDependencyXML);
		LevelJsModifier levelJsModifier = new LevelJsModifier();
		List<String> classSource = new ArrayList<String>();
		List<String> totalCleanClassSource = new ArrayList<String>();
		List<String> levelJsSource = new ArrayList<String>();
		/*
		 * 1. read Level.js from folder
		 */
		try{
			levelJsSource = textReadAndWrite.readLargerTextFile(levelJsPath+File.separator+"Level.js");
			// 2. collect the imported classes with their parents and dependencies
			for(int i = 0; i < levelJsSource.size(); i++){
				// Each require line adds its class together with that class's parents and
				// dependents. Lines without a require(...) call pass null, which is ignored.
				classGatherer.findExtendedDependentClasses(classGatherer.getImportedClassName(levelJsSource.get(i)));
			}
		}
		catch (IOException ioException){
			System.err.format("IOException: %s%n", ioException);
		}
		// print list
		if (classGatherer.totalClassList != null){
		System.out.println("Classes should be imported:");
		for (String className: classGatherer.totalClassList){
			System.out.println(className);			
		}
		}
		// read the classes into one list
		for (String className: classGatherer.totalClassList){
			try{
			// Class files are read in totalClassList order, so parent and dependent code is placed
			// before the code that needs it.
			classSource = textReadAndWrite.readLargerTextFile(shapeControllerLibPath+File.separator+className+".js");
			totalCleanClassSource.addAll(classGatherer.getCleanClassContent(classSource, className));
			}
			catch (IOException ioException){
				System.err.format("IOException: %s%n", ioException);
			}
		}
		// 3. comment out require lines and remove imported class prefixes in Level.js
		levelJsModifier.modifyLevelJs(levelJsSource, classGatherer.totalClassList);		
		// 4. insert the imported class content into "user code here"
		levelJsModifier.insertUserCode(levelJsSource, totalCleanClassSource);
		// 5. create a Build folder and save Level.js
		fileOp.createFileOrDirectory(levelJsPath+File.separator+"Build", "d");
		// 6. write to file Build/Level.js
		try{
			textReadAndWrite.writeLargerTextFile(levelJsPath+File.separator+"Build"+File.separator+"Level.js", levelJsSource);
			}
			catch (IOException ioException){
				System.err.format("IOException: %s%n", ioException);
			}
		// 7. edit index.html, replace Level.js with Build/Level.js
		try{
		List<String> indexHtmlSource = textReadAndWrite.readLargerTextFile(indexHtmlPath+File.separator+"index.html");			
		for(int i = 0; i < indexHtmlSource.size();i++){
			// Every line that mentions Level.js is replaced in full, including a line that already
			// points to Build/Level.js.
			if(indexHtmlSource.get(i).trim().indexOf("Level.js") != -1){
				indexHtmlSource.set(i, "<script src=\"assets/canvas/Build/Level.js\"></script>");
			}
		}
		textReadAndWrite.writeLargerTextFile(indexHtmlPath+File.separator+"index.html", indexHtmlSource);
		}
		catch (IOException ioException){
			System.err.format("IOException: %s%n", ioException);
		}
	}
}
