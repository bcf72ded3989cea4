package dorviTec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/*
 * This class collects the imported classes together with their parent and dependent classes
 * from the dependency XML file, and extracts the content of every class.
 * */

public class ClassGatherer {
	// variables
	private Pattern importCommandPattern = Pattern.compile("(?<=require\\(\\\")(.*?)(?=\\\"\\)\\;)");
	/**
	 * The head and end patterns are completed by appending the class name and a word boundary, so a
	 * class "Foo" is bounded by a line matching "var\s+Foo\b" and one matching "return\s+Foo\b".
	 */
	private String classContentHeadString = "var\\s+";
	private String classContentEndString = "return\\s+";
	private File dependencyFile;
	/**
	 * Holds every collected class name in the order it was found, with no case-insensitive
	 * duplicates. Parents and dependents are added before the class that needs them.
	 */
	public List<String> totalClassList = new ArrayList<String>();
	// constructor
	public ClassGatherer(String dependencyXMLpath) {
		this.dependencyFile = new File(dependencyXMLpath);
	}
	//methods
	/*
	 * method - isNewClass
	 * @param parentAndDependentClasses, name
	 * @return Boolean
	 * This function returns true if name is not yet in the list (case-insensitive)
	 * */
	private Boolean isNewClass(List<String> parentAndDependentClasses, String name) {
		// The comparison ignores case, so "Shape" and "shape" count as the same class.
		for (String className: parentAndDependentClasses) {
			if (className.equalsIgnoreCase(name)) {
				return false;
			}
		}
		return true;
	}
	
	/*
	 * method - checkIfCommented
	 * @param content, str
	 * @return Boolean
	 * This function checks whether a line lies inside a comment
	 * */
	private Boolean checkIfCommented(List<String> content, String str) {
		int indexOfStr = 0;
		if (str.indexOf("//") != -1) {
			return false;
		}
		for (int i = 0; i < content.size(); i++) {
			if (content.get(i).trim() == str.trim()) {
				indexOfStr = i;
			}
		}
		if (indexOfStr != 0) {
			for (int i = indexOfStr; i > content.size() - i; i--) {
				if (content.get(i).trim().indexOf("/*") != -1) {
					return false;
				}
			}
		}
		return true;
	}
	
	/*
	 * method - addParentAndDependency
	 * @param classList, className
	 * * This function finds parent and dependent classes and adds them to totalClassList
	 * */
	private void addParentAndDependency(List<Element> classList, String className) {
		for (int i = 0; i < classList.size(); i++) {
    		// parentName is null only when the parent element has no "name" attribute.
    		String parentName = classList.get(i).getParentElement().getAttributeValue("name");
			// get parent classes
    		if (classList.get(i).getAttributeValue("name").equalsIgnoreCase(className)
    				&& parentName != null
    				&& classList.get(i).getName().equalsIgnoreCase("dependent") == false
    				&& isNewClass(totalClassList, parentName)){
    			totalClassList.add(parentName);
    		}
    		// get dependency classes
    		if (parentName != null 
    				&& parentName.equalsIgnoreCase(className)
    				&& classList.get(i).getName().equalsIgnoreCase("dependent")
    				&& isNewClass(totalClassList, classList.get(i).getAttributeValue("name"))){
    			totalClassList.add(classList.get(i).getAttributeValue("name"));
    		}
    		// The method recurses through all nested children, so matches at any depth are
    		// collected.
    		if (classList.get(i).getChildren().size() != 0){
    			addParentAndDependency(classList.get(i).getChildren(), className);
    		}
    	}	
	}	
	
	/*
	 * method - getCleanLine
	 * @param lineStr
	 * * This function removes the "ClassName_1." prefix of every collected class found in the line.
	 * */
	private String getCleanLine(String lineStr) {
		// A prefix counts only as a whole name, so "BigFoo_1." is kept when only "Foo" is collected.
		for (String className: totalClassList) {
			if (lineStr.trim().indexOf(className+ "_1.") != -1) {
				lineStr = lineStr.replaceAll("\\b"+ Pattern.quote(className)+ "_1\\.", "");
			}
		}
		return lineStr;
	}

	/*
	 * method - findExtendedDependentClasses
	 * @param className
	 * * This function parse xml data to find the classes imported and adds them to totalClassList
	 * */
    public void findExtendedDependentClasses(String className){	    
    	// A null name means the line had no require(...) call. Nothing is parsed for it.
    	if (className != null){
		try {
		// The dependency file is parsed again on every call, which is once per require line of
		// Level.js.
		SAXBuilder saxBuilder = new SAXBuilder();
		// do not resolve external entities
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    // jdom2 parsed xml file
	    Document doc  = saxBuilder.build(dependencyFile);
	    // select the classes
	    List<Element> classList = doc.getRootElement().getChildren("class");
	    addParentAndDependency(classList, className);
	    // The class is added only after its parents and dependents, so it follows them in
	    // totalClassList.
	    if (isNewClass(totalClassList, className)){
	    	totalClassList.add(className);
	    }
		 } catch (JDOMException e) {
		  throw new RuntimeException(e);
		 }catch (IOException ioe) {
		  throw new RuntimeException(ioe);
		 }
    	}
	}
	/*
	 * method - getImportedClassName
	 * @param str
	 * @return string
	 * This function returns the class name of a require(...) line, or null if the line has none
	 * */
	public String getImportedClassName(String str){
		Matcher importCommandMatcher = importCommandPattern.matcher(str);
		// Only the last path segment is kept. For example, require("lib/shapes/Circle"); gives
		// "Circle", and require("Circle"); gives "Circle" as well.
		return importCommandMatcher.find()? (importCommandMatcher.group().indexOf("/") != -1? importCommandMatcher.group().substring(importCommandMatcher.group().lastIndexOf("/")+1, importCommandMatcher.group().length()):importCommandMatcher.group()): null;
	}
	
	/*
	 * method - getCleanClassContent
	 * @param classContent, className
	 * @return List of string
	 * This function return a string list data type in var ClassName ... return ClassName...
	 * */
	public List<String> getCleanClassContent(List<String> classContent, String className){
		// The class name is inserted into the regex unquoted, so any regex metacharacters in the
		// name take effect.
		Pattern classHeadSearchPattern = Pattern.compile(classContentHeadString+className+"\\b");
		Pattern classEndSearchPattern = Pattern.compile(classContentEndString+className+"\\b");
		Boolean classHeadFoundFlag = false;
		Boolean classEndFoundFlag = false;
		List<String> cleanClassContent = new LinkedList<String>();
		// collect one class content
		// var XXX = XXX..... return XXX
		for (int i = 0; i < classContent.size(); i++){
			Matcher classHeadMatcher =  classHeadSearchPattern.matcher(classContent.get(i));
			Matcher classEndMatcher =  classEndSearchPattern.matcher(classContent.get(i));
			// Both flags stay set once raised. Collection runs from the head line up to the end
			// line.
			if(classHeadMatcher.find())
				classHeadFoundFlag = true;
			if(classHeadFoundFlag && classEndMatcher.find())
				classEndFoundFlag = true;
			// if class content start
			if(classHeadFoundFlag && !classEndFoundFlag)
				cleanClassContent.add(getCleanLine(classContent.get(i)));
			// The end line is kept without prefix cleaning, and the one line after it is also
			// taken. If the end line is the last line of the file, classContent.get(i+1) throws
			// IndexOutOfBoundsException.
			if(classEndFoundFlag){
				cleanClassContent.add(classContent.get(i));
				cleanClassContent.add(getCleanLine(classContent.get(i+1)));
				break;
			}
		}
		// The list is empty when no head line is found. If a head line is found but no end line,
		// the list runs from the head line to the end of the file.
		return cleanClassContent;
	}
}
