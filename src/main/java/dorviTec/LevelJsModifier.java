package dorviTec;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This class modifies the Level.js source: it comments out require and Object.defineProperty lines,
 * removes imported class prefixes and inserts the collected class content.
 * */
public class LevelJsModifier {
	// variables
	private Pattern importCommandPattern = Pattern.compile("(?<=require\\(\\\")(.*?)(?=\\\"\\)\\;)");
	/**
	 * Any line containing Object.defineProperty is commented out, wherever it appears in the line.
	 */
	private Pattern objectCommandPattern = Pattern.compile("Object\\.defineProperty");
	private Pattern userCodePattern = Pattern.compile("\\/\\/\\s+-- user code here\\s+--");
	
	// methods
	/*
	 * method - commentRequireLines
	 * @param lineString
	 * @return string
	 * This function return a string data type comment in lines with require( or Object.defineProperty
	 * */
	private String commentRequireLines(String lineString){
		Matcher importCommandMatcher = importCommandPattern.matcher(lineString);
		Matcher objectCommandMatcher = objectCommandPattern.matcher(lineString);
		// The whole line is prefixed with "//", so anything else on that line is disabled as well.
		return importCommandMatcher.find() || objectCommandMatcher.find()? "//"+ lineString:lineString;
	}
	
	/*
	 * method - replaceImportedClass
	 * @param lineString, importedClasses
	 * @return string
	 * This function removes the "ClassName_1." prefix of every imported class found in the line
	 * */
	private String replaceImportedClass(String lineString, List<String> importedClasses){		
		for (String className: importedClasses){
			// A prefix counts only as a whole name, so "BigFoo_1." is kept when only "Foo" is imported.
			if (lineString.trim().indexOf(className+ "_1.") != -1){
				lineString = lineString.replaceAll("\\b"+ Pattern.quote(className)+ "_1\\.", "");
			}
		}
		return lineString;
	}
	
	/*
	 * method - insertUserCode
	 * @param levelJsSource, cleanClassesContent
	 * @return List of Strings
	 * This function insert user code above "user code here" section in code.
	 * */
	public List<String> insertUserCode(List<String> levelJsSource, List<String> cleanClassesContent){
		int i;
		// If no marker line exists, i ends at size() and the content is appended at the end of the
		// list.
		for (i = 0; i < levelJsSource.size(); i++){
			Matcher userCodeMatcher = userCodePattern.matcher(levelJsSource.get(i));
			if(userCodeMatcher.find()){
				break;
			}
		}
		// The content goes before the marker line, and the list passed in is changed in place.
		levelJsSource.addAll(i, cleanClassesContent);
		return levelJsSource;
	}
	/*
	 * method - modifyLevelJs
	 * @param levelJsSource, importedClasses
	 * @return List of Strings
	 * This function comments out require lines and removes imported class prefixes in every line of Level.js
	 * */
	public List<String> modifyLevelJs(List<String> levelJsSource, List<String> importedClasses){
		for (int i = 0; i < levelJsSource.size(); i++){
			// Require lines are commented first. Prefix removal then still runs on the commented
			// text.
			levelJsSource.set(i, commentRequireLines(levelJsSource.get(i)));
			levelJsSource.set(i, replaceImportedClass(levelJsSource.get(i), importedClasses));
		}
		return levelJsSource;
	}
}
