package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;
import MITI.util.MachineInfo;
import MITI.util.file.FileUtil;
import MITI.util.text.MessageLiteral;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;

/**
 * Helper class to generate PmRep script file
 */
public class PmRepScript
{

     /**
      * The environment variable name to pass PowerCenter password to pmrep.exe.
      */
     static final String INFA_PASSWORD_ENV_VAR = "MITI_INFA_PMREP_PASSWORD";

     /**
      * Reserved string to detect that the source repository connect command has been skipped
      */
     static final String PMREP_OUT_CONNECTION_SKIPPED = "******_special_MITI_string_to_detect_skipped_connection_******";

     /**
      * Reserved string to determine the start of the PowerCenter folder list
      */
     static final String PMREP_OUT_START_FOLDER_LIST = "******_special_MITI_string_to_determine_start_of_the_PowerCenter_folder_list_******";

     /**
      * Reserved string to determine the start of the PowerCenter folder in the objects list
      */
     static final String PMREP_OUT_START_OBJECT_LIST  = "******_special_MITI_string_to_determine_PowerCenter_folder_-->";

     /**
      * Reserved string to determine the end of the script
      */
     static final String PMREP_OUT_LAST_COMMAND_IN_THE_SCRIPT = "******_special_MITI_string_to_determine_end_of_the_script_******";

     /**
      * Length of the PMREP_OUT_CONNECTION_SKIPPED string
      */
     static final int PMREP_OUT_CONNECTION_SKIPPED_SIZE = PMREP_OUT_CONNECTION_SKIPPED.length();

     /**
      * Length of the PMREP_OUT_START_FOLDER_LIST string
      */
     static final int PMREP_OUT_START_FOLDER_LIST_SIZE = PMREP_OUT_START_FOLDER_LIST.length();

     /**
      * Length of the PMREP_OUT_START_OBJECT_LIST string
      */
     static final int PMREP_OUT_START_OBJECT_LIST_SIZE = PMREP_OUT_START_OBJECT_LIST.length();

     /**
      * Length of the PMREP_OUT_LAST_COMMAND_IN_THE_SCRIPT string
      */
     static final int PMREP_OUT_LAST_COMMAND_IN_THE_SCRIPT_SIZE = PMREP_OUT_LAST_COMMAND_IN_THE_SCRIPT.length();

     /**
      * Variable name that contain list of directories where all ancillary libraries are located.
      */
     static final String LD_LIBRARY_PATH = "LD_LIBRARY_PATH";

     /**
     * Name of the Informatica PowerCenter Repository variable: path to where PowerCenter is installed
     */
     static final String INFA_HOME_PATH = "INFA_HOME";

     /**
      * To set the password in the environment. Not implemented.
      */
     void setPmRepPasswordEnv (
          final String password
     )
     {
          // Not implemented
     }

     /**
      * To make sure that password is cleared from the environment. Not implemented.
      */
     void unsetPmRepPasswordEnv()
     {
          // Not implemented
     }

     /**
      * Prints the lines of a file into the harvester log, preceded once by a title message.
      */
     public static class LogPrinter extends FileLineProcessor
     {
          private Environment _environment;
          private MBI_IPCR.MessageInstance _titleMessageInstance;
          private boolean _wasTitlePrinted;

          /**
           * Constructs LogPrinter object.
           * <P>The <b>title</b> message is printed to the log before the first line.
           *
           * @param environment        Bridge context
           * @param title              Message printed to the log before the first line.
           */
          public LogPrinter (
               final Environment environment,
               final MBI_IPCR.MessageInstance title
          )
          {
               super();
               _environment = environment;
               _titleMessageInstance = title;
               _wasTitlePrinted = false;
          }

          /**
           * To process one logical line from a parsed text file.
           *
           * @param line     Logical line to process
           */
          @Override
          protected void processLine(
               final String line
          )
          {
               if (!_wasTitlePrinted)
               {
                    _titleMessageInstance.log(_environment.getLog());
                    _wasTitlePrinted = true;
               }
               MBI_IPCR.MSG_LOG_LINE.log(_environment.getLog(),line);
          }
     }

     /**
      * To execute PowerCenter CLIs pmrep.exe with a script file.<BR>
      * The standard output and error of the process are printed to the log on failure.
      *
      * @param environment     Bridge context
      * @param script          Name of the script file to execute
      * @param logFile         Output file
      *
      * @return        Pmrep.exe error code
      *
      * @throws MIRException   In case of any failure
      */
     @SuppressWarnings("null")
     static int executePmRep(
          final Environment environment,
          final Util.FileHelper script,
          final Util.FileHelper logFile
     )
     throws MIRException
     {
          // Print PmRep script file in debugging mode
          if (environment.getLog().getLevel() >= MessageLiteral.DEBUG)
          {
               if (script.openRead())
               {
                    Util.FileHelper logFileMod = null;

                    try
                    {
                         String line;
                         while((line = script.readLine()) != null)
                         {
                              if (!line.isEmpty())
                              {
                                   // Remove password for security reason
                                   if (line.startsWith("connect -r"))
                                   {
                                        int posStart = line.indexOf("-x \"");
                                        if (posStart > 0)
                                        {
                                             int posEnd = line.indexOf("\"",posStart + 4);
                                             if (posEnd > 0)
                                             {
                                                  String toRemove = line.substring(posStart,posEnd + 1);
                                                  line = line.replace(toRemove,Util.STR_EMPTY);
                                             }
                                        }
                                   }
                                   MBI_IPCR.DBG_PMREP_CMD_LINE.log(line);
                              }
                         }
                    }
                    catch (Exception exp)
                    {
                         // Print the problem line to Java log
                         exp.printStackTrace();
                    }

                    script.close();
               }
          }

          final String pmrepOs = environment.getInfaHomeDir();
          final String pmrepCwd = new File(pmrepOs).getParent();

          final String pmrepArgs[] =
          {
          pmrepOs                           // pmrep.exe
          , "run"
          , "-f"
          , script.getPath()
          , "-o"
          , logFile.getPath()
          };

          HashMap<String,String> env = null;

          // Environment variables for the spawned process
          env = new HashMap<String,String>();

          if (environment.isPasswordEncrypted())
          {
               env.put(INFA_PASSWORD_ENV_VAR,environment.getRepositoryUserPassword());
          }

          if (!MachineInfo.isWindows())
          {
               final String infaHome = pmrepCwd;
               String libraryPath = System.getenv(LD_LIBRARY_PATH);
               final String libraryPathValue = Util.isNullOrEmpty(libraryPath) ? infaHome : infaHome + ":" + libraryPath;
               if (environment.isShowEnvironmentParam())
               {
                    MBI_IPCR.MSG_LIBRARY_PATH.log(LD_LIBRARY_PATH,libraryPathValue);
               }
               env.put(LD_LIBRARY_PATH,libraryPathValue);
          }

          // Optionally pass INFA_HOME to the process
          if (environment.getMiscellaneousBoolean("", false))
          {
               final String infaHome = pmrepCwd;
               if (environment.isShowEnvironmentParam())
               {
                    MBI_IPCR.MSG_LIBRARY_PATH.log(INFA_HOME_PATH,infaHome);
               }
               env.put(INFA_HOME_PATH, infaHome);
          }

          // Turn off the "verbose environment" flag
          environment.setShowEnvironmentParam(false);

          // Spawn the process
          int returnCode = -1;

          try
          {
               ByteArrayOutputStream collectorOut = new ByteArrayOutputStream();
               ByteArrayOutputStream collectorErr = new ByteArrayOutputStream();
               returnCode = Exec.exec(pmrepArgs,env,new File(pmrepCwd),new PrintStream(collectorOut),new PrintStream(collectorErr),FileUtil.UTF8);

               if (returnCode != 0)
               {
                    BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(pmrepOs,String.valueOf(returnCode),Util.STR_EMPTY);
                    BLIB.MSG_PROCESS_STDOUT.log(collectorOut.toString());
                    BLIB.MSG_PROCESS_STDERR.log(collectorErr.toString());
               }
          }
          catch(Exception error)
          {
               BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(pmrepOs,error.toString(),error.getMessage());
          }

          return returnCode;
     }

     /**
      * To nicely format folder name for a log file.
      *
      * @param folder  Folder name to format
      * @return        Properly formatted folder name
      */
     static String printFolderName(
          final String folder
     )
     {
          String encodedString = MIRBridgeLib.encodeMIRString(folder);
          int length = encodedString.length();
          String str = String.format("",length) + encodedString;
          return str;
     }

     /**
      * To escape folder name if required.<BR>
      * The procedure doesn't fully validate an object name but returns an empty string if the name
      * cannot be escaped.
      *
      * @param objectName   Folder or object name
      *
      * @return        Escaped name or empty string is impossible to escape the string
      */
     static String escapeInfaObjectName(
          final String objectName
     )
     {
          // Object name cannot contain these characters
          if (objectName.indexOf(',') < 0 && objectName.indexOf('#') < 0)
          {
               // ' is the first choise to escape
               String escapeChar = "'";
               if (objectName.indexOf('\'') >= 0) escapeChar = "\"";

               // If an object name contains a "
               if (objectName.indexOf('"') >=0 && escapeChar.charAt(0) == '"')
               {
                    // PowerCenter will not be able to match folder name in pmrep.exe
                    return Util.STR_EMPTY;
               }

               return escapeChar + objectName + escapeChar;
          }
          return Util.STR_EMPTY;
     }

     /**
      * Generates an escaped object path
      *
      * @param folder       Object folder
      * @param objectType   Object type
      * @param objectName   Object name
      *
      * @return             Object path
      */
     static String generateObjectPath(
          final String folder,
          final Common.InfaObjectType objectType,
          final String objectName
     )
     {
          return PmRepScript.escapeInfaObjectName(folder) + "/" +
          Util.getObjectTypeName(objectType) + "/" + objectName;
     }

     /**
      * To parse object path into elements
      *
      * @param path        Object path to parse
      * @param folder      OUT Object folder
      * @param objectType  OUT Object type
      * @param objectName  OUT Object name
      * @return            TRUE if path is valid, FALSE - otherwise.
      */
     @SuppressWarnings("boxing")
     static boolean parsePath(
          final String path,
          final StringBuilder folder,
          final StringBuilder objectType,
          final StringBuilder objectName
     )
     {
          // Wildcard ?
          if (path.equalsIgnoreCase("*"))
          {
               folder.append("*");
               objectType.append("*");
               objectName.append("*");
               return true;
          }

          // Simple path validation to filter out obviously invalid paths
          if (path.length() < 7)
          {
               return false;
          }

          // First char should be an escape char
          char escapeChar = path.charAt(0);
          if (escapeChar != '\'' && escapeChar != '"')
          {
               return false;
          }

          // Find end of a folder part of the path
          int posEnd = path.indexOf(escapeChar,1);

          if (posEnd < 0 || posEnd >= path.length() - 4)
          {
               return false;
          }

          folder.append(path.substring(1,posEnd));

          // Check "/"
          if (path.charAt(posEnd + 1) != '/')
          {
               return false;
          }
          int posStart = posEnd + 2;

          // Find end of an object type
          posEnd = path.indexOf('/',posStart);
          if (posEnd < 0 || posEnd >= path.length() - 1)
          {
               return false;
          }
          objectType.append(path.substring(posStart,posEnd));

          // Find end of an object name
          objectName.append(path.substring(posEnd + 1,path.length()));

          return true;
     }

     /**
      * To generate 'connect -r'  command.
      *
      * @param environment  Bridge context
      * @param script      Script file
      *
      * @throws MIRException
      */
     static void generatePmRepConnectScriptCommand(
          final Environment environment,
          final Util.FileHelper script
     )
     throws MIRException
     {
          if (environment.getRepositoryUserName().isEmpty())
          {
               script.write(PMREP_OUT_CONNECTION_SKIPPED + "\n");
          }
          else
          {
               // By default use direct password
               String p = "-x";
               String passwordValue = environment.getRepositoryUserPassword();

               // In case of encrypted password pass the environment variable name instead
               if (environment.isPasswordEncrypted())
               {
                    p = "-X";
                    passwordValue = INFA_PASSWORD_ENV_VAR;
               }

               if (environment.getHostName().isEmpty())
               {
                    script.write(
                    "connect -r \"" + environment.getRepositoryName() + "\" -n \"" +
                    environment.getRepositoryUserName() + "\" " + p + " \"" + passwordValue + "\" -d \"" +
                    environment.getDomainName() + "\" -s \"" + environment.getSecurityDomainName() + "\"\n"
                    );
               }
               else
               {
                    script.write(
                    "connect -r \"" + environment.getRepositoryName() + "\" -n \"" +
                    environment.getRepositoryUserName() + "\" " + p + " \"" + passwordValue + "\" -h \"" +
                    environment.getHostName() + "\" -o \"" + environment.getPortNumber() + "\" -s \"" +
                    environment.getSecurityDomainName() + "\"\n"
                    );

               }
          }
     }

     /**
      * To generate a simple PowerCenter script file to get PowerCenter folders
      *
      * @param environment  Bridge context
      * @return        Written script file
      */
     static String generatePmRepGetFoldersScript(
          final Environment environment
     )
     throws MIRException
     {
          String scriptPath = Util.makeTempFile(Util.STR_EMPTY).getPath();
          Util.FileHelper script = new Util.FileHelper(scriptPath);

          if (!script.openWrite())
          {
               throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(scriptPath));
          }
          generatePmRepConnectScriptCommand(environment,script);
          script.write(PMREP_OUT_START_FOLDER_LIST + "\n");
          script.write("listobjects -o FOLDER\n");
          script.write(PMREP_OUT_LAST_COMMAND_IN_THE_SCRIPT + "\n");
          script.write("exit\n");
          script.close();
          return scriptPath;
     }

     /**
      * To generate PmRep.exe script file.
      *
      * @param environment  Bridge context
      * @param folders List of folders from the configuration file if EXPORT_FOLDER parameter is specified;
      * otherwise list of all folders obtained from the previous run of pmrep.exe.
      * <P>The end of the list is denoted by an empty string at the end of the list.
      *
      * @return        Written script file
      *
      * @throws MIRException  In case of any problem
      */
     @SuppressWarnings("boxing")
     static String generatePmRepGetObjectsScript(
          final Environment environment,
          final String [] folders
     )
     throws MIRException
     {
          // Create a script file
          Util.FileHelper script = Util.FileHelper.makeTempFile(Util.STR_EMPTY);

          if (!script.openWrite())
          {
               throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(script.getPath()));
          }
          generatePmRepConnectScriptCommand(environment,script);

          int index = 0;
          for(;;)
          {
               // Get the next folder name
               String folderName = folders[index];

               // Last folder name ?
               if (folderName.isEmpty()) break;

               // Index for the next folder
               index++;

               String quotedFolderName = PmRepScript.escapeInfaObjectName(folderName);

               // Folder name for log message
               String formattedFolderName = printFolderName(folderName);

               // Folder cannot be accessed ?
               if (quotedFolderName.isEmpty())
               {
                    MBI_IPCR.WRN_FOLDER_NAME_CANT_BE_ACCESSED.log((folderName));
                    continue;
               }

               // Get workflows
               if (environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_UNKNOWN || environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_WORKFLOW)
               {
                    script.write(PMREP_OUT_START_OBJECT_LIST + formattedFolderName + "\n");
                    script.write("listobjects -o WORKFLOW -b -f " + quotedFolderName + "\n");
               }

               // Get mappings
               if (environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_UNKNOWN || environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_MAPPING)
               {
                    script.write(PMREP_OUT_START_OBJECT_LIST + formattedFolderName + "\n");
                    script.write("listobjects -o MAPPING -b -f " + quotedFolderName + "\n");
               }

               // Get sources
               if (environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_UNKNOWN || environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_MAPPING || environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_SOURCE)
               {
                    script.write(PMREP_OUT_START_OBJECT_LIST + formattedFolderName + "\n");
                    script.write("listobjects -o SOURCE -b -f " + quotedFolderName + "\n");
               }

               // Get targets
               if (environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_UNKNOWN || environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_MAPPING || environment.getObjectTypesFilter() == Common.InfaObjectType.OBJECT_TYPE_TARGET)
               {
                    script.write(PMREP_OUT_START_OBJECT_LIST + formattedFolderName + "\n");
                    script.write("listobjects -o TARGET -b -f " + quotedFolderName + "\n");
               }
          }
          script.write(PMREP_OUT_LAST_COMMAND_IN_THE_SCRIPT + "\n");
          script.write("exit\n");
          script.close();

          return script.getPath();
     }
}
