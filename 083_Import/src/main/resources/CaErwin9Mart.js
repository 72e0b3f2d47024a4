// CaErwin9Mart.js: reads an erwin Data Modeler 9 Mart through the erwin API (erwin9.SCAPI), run by
// the ERwin 9 mart import bridges with the Windows script host:
//   cscript //E:jscript //Nologo CaErwin9Mart.js browse   server port iis ssl application authentication user password output log
//   cscript //E:jscript //Nologo CaErwin9Mart.js download server port iis ssl application authentication user password output log locator
// browse writes the libraries and models of the Mart to the output file:
//   <mart name="..."><directory name="" description="" locator=""> ... <directoryUnit name=""
//   description="" locator="" creationDate="yyyy-MM-dd HH:mm:ss" lastModification="..."/>
//   </directory></mart>
// download saves the model of the locator as an .erwin file to the output file.
// Exit code 0 on success, 1 on failure; the reason goes to the log file.

var args = WScript.Arguments;
var fso = new ActiveXObject("Scripting.FileSystemObject");
var logFile = null;

function log(text)
{
	if (logFile != null)
		logFile.WriteLine(text);
}

function fail(text)
{
	log(text);
	if (logFile != null)
		logFile.Close();
	WScript.Quit(1);
}

// The parameters of a Mart locator: server, port, IIS, SSL, application, authentication, user.
function connection()
{
	var server = args(1), port = args(2), iis = args(3), ssl = args(4), application = args(5);
	var authentication = args(6), user = args(7), password = args(8);
	if (password.length >= 2 && password.charAt(0) == '"' && password.charAt(password.length - 1) == '"')
		password = password.substring(1, password.length - 1);
	var text = "TRC=NO;SRV=" + server + ";PRT=" + port + ";ASR=" + application
		+ ";IIS=" + (iis == "True" ? "YES" : "NO") + ";SSL=" + (ssl == "True" ? "YES" : "NO");
	if (authentication == "Windows")
		return text + ";AUT=WIN";
	return text + ";UID=" + user + ";PSW=" + password;
}

function xml(text)
{
	return String(text).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/"/g, "&quot;");
}

function two(n)
{
	return (n < 10 ? "0" : "") + n;
}

// A date of the API as "yyyy-MM-dd HH:mm:ss"; "" when there is none.
function date(value)
{
	if (value == null || value == "")
		return "";
	var d = new Date(value);
	if (isNaN(d.getTime()))
		return "";
	return d.getFullYear() + "-" + two(d.getMonth() + 1) + "-" + two(d.getDate()) + " "
		+ two(d.getHours()) + ":" + two(d.getMinutes()) + ":" + two(d.getSeconds());
}

function property(object, name)
{
	try
	{
		var bag = object.PropertyBag(null, true);
		var value = bag.Value(name);
		return value == null ? "" : value;
	}
	catch (e)
	{
		return "";
	}
}

// The libraries and models of a directory, nested.
function browseDirectory(directory, out, indent)
{
	var unit = directory.LocateDirectoryUnit(directory, "");
	while (unit != null)
	{
		out.WriteLine(indent + "<directoryUnit name=\"" + xml(property(unit, "Name")) + "\" description=\""
			+ xml(property(unit, "Description")) + "\" locator=\"" + xml(property(unit, "Locator")) + "\" creationDate=\""
			+ date(property(unit, "Created_Time")) + "\" lastModification=\"" + date(property(unit, "Modified_Time")) + "\"/>");
		unit = directory.LocateDirectoryUnitNext();
	}
	var child = directory.LocateDirectory(directory, "");
	while (child != null)
	{
		out.WriteLine(indent + "<directory name=\"" + xml(property(child, "Directory_Name")) + "\" description=\""
			+ xml(property(child, "Description")) + "\" locator=\"" + xml(property(child, "Locator")) + "\">");
		browseDirectory(child, out, indent + "  ");
		out.WriteLine(indent + "</directory>");
		child = directory.LocateDirectoryNext();
	}
}

function main()
{
	if (args.length < 11)
		WScript.Quit(1);
	var command = args(0);
	var output = args(9);
	logFile = fso.CreateTextFile(args(10), true);
	var scapi;
	try
	{
		scapi = new ActiveXObject("erwin9.SCAPI");
	}
	catch (e)
	{
		fail("The erwin API is not available: " + e.message);
	}
	if (command == "browse")
	{
		var mart;
		try
		{
			mart = scapi.ModelDirectories.Add("mart://Mart?" + connection());
		}
		catch (e)
		{
			fail("Cannot connect to the Mart: " + e.message);
		}
		var out = fso.CreateTextFile(output, true, true);
		out.WriteLine("<?xml version=\"1.0\" encoding=\"UTF-16\"?>");
		out.WriteLine("<mart name=\"" + xml(property(mart, "Directory_Name")) + "\">");
		browseDirectory(mart, out, "  ");
		out.WriteLine("</mart>");
		out.Close();
	}
	else if (command == "download")
	{
		if (args.length < 12)
			fail("No model locator.");
		var locator = args(11);
		var question = locator.indexOf("?");
		locator = (question == -1 ? locator : locator.substring(0, question)) + "?" + connection();
		try
		{
			var unit = scapi.PersistenceUnits.Add(locator, "RDO=Yes");
			unit.Save(output, "OVF=Yes");
			scapi.PersistenceUnits.Clear();
		}
		catch (e)
		{
			fail("Cannot save the model '" + args(11) + "': " + e.message);
		}
	}
	else
		fail("Unknown function '" + command + "'.");
	logFile.Close();
	WScript.Quit(0);
}

main();
