/*
 * Gathers facts about the local machine and JVM, mostly as display strings, through static methods
 * that each read a system property, an environment variable, a management bean or a network
 * interface. Most methods are independent and recompute on every call. Only getHostId caches its
 * result, in a static field, and only once it is non-null. The OS name and the Windows flag are
 * computed once at class initialisation, and getHostId uses them to choose which command to run.
 * Methods generally fall back to null, "unknown", 0 or a skipped entry instead of throwing.
 */
package MITI.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.RuntimeMXBean;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MachineInfo
{

	/**
	 * Keys are the first three octets of a MAC address in the same lowercase, colon-separated form
	 * that getMacAddresses builds, so a lookup on the first 8 characters matches them.
	 */
	private static final HashMap<String, String> vmMacs = new HashMap<>();

	static
	{
		vmMacs.put("00:50:56", "VMware"); // VMWare
		vmMacs.put("00:0c:29", "VMware"); // VMWare
		vmMacs.put("00:05:69", "VMware"); // VMWare
		vmMacs.put("00:03:ff", "Microsoft"); // Hyper V
		vmMacs.put("00:1c:42", "Parallells"); // Parallells
		vmMacs.put("00:0f:4b", "VirtIron"); // Virtual Iron 4
		vmMacs.put("00:16:3e", "Xen"); // Xen or Xensource, Citrix Xenserver
		vmMacs.put("08:00:27", "VirtualBox"); // Virtual Box
	}

	/**
	 * Stays null until getHostId finds a usable id; a failed or empty lookup leaves it null, so
	 * the next call runs the command again.
	 */
	private static String hostId = null;
	private static final String PROCESSOR_IDENTIFIER = "PROCESSOR_IDENTIFIER";
	private static final String USER_LANGUAGE = "user.language";
	private static final String FILE_ENCODING = "file.encoding";
	private static final String JAVA_VENDOR = "java.vendor";
	private static final String JAVA_VERSION = "java.version";
	private static final String JAVA_RUNTIME_VERSION = "java.runtime.version";
	private static final String JAVA_HOME = "java.home";

	public static String getMacAddress()
	{
		// Passing true restricts the result to interfaces that are up; null is returned when none
		// qualifies, and a virtual-vendor address is returned only if no other address exists.
		List<String> macAddresses = getMacAddresses(true);
		if (!macAddresses.isEmpty())
		{
			return macAddresses.get(0);
		}
		return null;
	}

	public static List<String> getMacAddresses(boolean onlyUp)
	{
		// TreeSets sort and de-duplicate each group, so the result order is stable across calls
		// regardless of interface enumeration order.
		Set<String> macs = new TreeSet<>();
		Set<String> virtualMacs = new TreeSet<>();
		Enumeration<NetworkInterface> nis = null;
		try
		{
			nis = NetworkInterface.getNetworkInterfaces();
		}
		catch (SocketException e)
		{
			nis = Collections.emptyEnumeration();
		}
		while (nis.hasMoreElements())
		{
			try
			{
				NetworkInterface net = nis.nextElement();
				// An exception thrown for one interface is caught inside the loop, so only that
				// interface is skipped.
				if (net.isLoopback() || net.isPointToPoint() || net.isVirtual() || (onlyUp && !net.isUp()))
					continue;
				byte[] address = net.getHardwareAddress();
				if (address!= null && address.length == 6)
				{
					StringBuilder sb = new StringBuilder();
					for (int ix = 0; ix < address.length; ++ix)
					{
						if (ix != 0)
							sb.append(":");
						// A negative byte is formatted as its unsigned value, so -1 becomes "ff"
						// and every octet is two characters, which keeps the 8-character prefix
						// aligned.
						sb.append(String.format("%02x", address[ix]));
					}
					String addr = sb.toString();
					String mfr = vmMacs.get(addr.substring(0, 8));
					if (mfr == null)
					{
						macs.add(addr);
					}
					else
					{
						// The vendor is appended as a "(name?)" suffix, for example
						// "08:00:27:aa:bb:cc(VirtualBox?)", so callers can tell these entries
						// apart.
						virtualMacs.add(addr + "(" + mfr + "?)");
					}
				}
			}
			// ignore SocketException
			catch (SocketException e)
			{}
		}
		// VM at the end/last resort
		List<String> list = new ArrayList<>();
		list.addAll(macs);
		list.addAll(virtualMacs);
		return list;
	}

	public static String getHostId()
	{
		if (hostId == null)
		{
			try
			{
				  String[] cmd;
				  Pattern pattern;
				  if (isWindows())
				  {
					cmd = new String[] { "cmd" , "/c", "vol", "%SystemDrive%"  };
					// On Windows, vol prints the volume serial as two hex groups; a match such as
					// "1A2B-3C4D" is stored as "1a2b3c4d".
					pattern = Pattern.compile("[0-9A-F]+-[0-9A-F]+", Pattern.CASE_INSENSITIVE);
				  }
				  else
				  {
						cmd = new String[] { "hostid" };
						pattern = Pattern.compile("[0-9a-f]+", Pattern.CASE_INSENSITIVE);
				  }

				  Process p = Exec.exec(cmd, null, null);

				  String line = null;
				  ArrayList<String> ids = new ArrayList<String>();
				  try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream())))
				  {
				  while ((line = br.readLine()) != null)
				  {
					  Matcher m = pattern.matcher(line);
					  if (m.find())
					  {
						  String id = m.group().toLowerCase().replace("-","");
						  ids.add(id);
					  }
				  }
				  }
				  // Loops until waitFor returns, so an interrupt never leaves the process
				  // unreaped; the interrupt is swallowed.
				  while (true)
				     try
				     {
				        p.waitFor();
				        break;
				     }
				     catch (InterruptedException e)
				     {
				        // Ignore InterruptException
				     }
				  // Any other count of matches leaves hostId null; on Windows with two matches the
				  // second one is taken.
				  if (ids.size() == 1) hostId = ids.get(0);
					else if (ids.size() == 2 && isWindows()) hostId = ids.get(1);
				  // An all-zero result is discarded and not cached.
				  if ("00000000".equals(hostId))
				  {
					  hostId = null;
				  }
			}
			catch (IOException e)
			{
			}
		}
		return hostId;

	}

	public static String getHostName()
	{
		String hostName = null;
		try
		{
			hostName = InetAddress.getLocalHost().getHostName().toLowerCase();
		}
		catch (UnknownHostException e)
		{}
		return hostName;
	}

	public static String getHardware()
	{
		OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();

		// A missing PROCESSOR_IDENTIFIER variable appears as the text "null" in the result.
		return getHardwareProcessorId() + ", "
				+ os.getAvailableProcessors() + " CPU(s)/Core(s)"
				+ ", " + getHardwareMemory() + " MB RAM accessible";
	}

	public static String getHardwareMemory()
	{
		OperatingSystemMXBean osBean = ManagementFactory.getOperatingSystemMXBean();
		String memory = "unknown";
		try
		{
			long physicalMemorySize = ((com.sun.management.OperatingSystemMXBean) osBean).getTotalPhysicalMemorySize();
			if (physicalMemorySize != Long.MAX_VALUE)
			{
				// Bytes are divided by 1024 twice to give whole megabytes, for example 17179869184
				// becomes "16384".
				memory = String.valueOf(physicalMemorySize / 1024 / 1024);
			}
		}
		catch (NoClassDefFoundError | ClassCastException e)
		{
			// Non-HotSpot JVM
		}
		return memory;
	}

	public static String getHardwareProcessorId()
	{
		return System.getenv(PROCESSOR_IDENTIFIER);
	}

	public static String getSoftware()
	{
		OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();

		 // Only the language property is used, so the display language is shown in the JVM's
		 // default locale.
		 Locale locale = new Locale(System.getProperty(USER_LANGUAGE));


		return os.getName() + " "
					+ os.getVersion() + " "
					+ os.getArch()
					+ ", " + locale.getDisplayLanguage();
	}

	public static String getEncoding()
	{
		String encoding = System.getProperty(FILE_ENCODING);
		Charset charset = Charset.forName(encoding);
		if (charset != null)
		{
			return charset.displayName();
		}
		return encoding;
	}

	public static String getJavaVersion()
	{
		String version = System.getProperty(JAVA_RUNTIME_VERSION);
		if (version == null || version.isEmpty())
		{
			version = System.getProperty(JAVA_VERSION);
		}
		// java.runtime.version is preferred because it usually carries the build suffix;
		// java.version is the fallback when it is absent or empty.
		return "Java " + System.getProperty(JAVA_VENDOR) + " version " + version;
	}

	public static String getJavaMemory()
	{
		// maxMemory returns Long.MAX_VALUE when no heap limit is set, which is shown as
		// "unlimited".
		String memory = "unlimited";
		long maxMemory = Runtime.getRuntime().maxMemory();
		if (maxMemory != Long.MAX_VALUE)
		{
			memory = String.valueOf(maxMemory / 1024 / 1024);
		}
		return memory + " MB RAM";
	}

	public static String getJavaHome()
	{
		return System.getProperty(JAVA_HOME);
	}

	public static String getJavaOptions()
	{
		RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
		// JVM input arguments up to the first -Dmimb. option
		List<String> arguments = runtime.getInputArguments();
		String options = "";

		// Every argument from the first -Dmimb. one onward is dropped, so ["-Xmx2g", "-Dmimb.a=1",
		// "-ea"] gives "-Xmx2g".
		for (String arg: arguments)
		{
			if (arg.startsWith("-Dmimb."))
			{
				break;
			}
			if (!options.isEmpty())
			{
				options += ", ";
			}
			options += arg;
		}
		return options;
	}

	public static String getJavaInfo()
	{
		String description = "";
		description += getJavaVersion();
		description += " using ";
		description += getJavaMemory();
		return description;
	}

	public static long getJavaProcessId()
	{
		// the runtime name has the form pid@hostname
		final String pid = ManagementFactory.getRuntimeMXBean().getName();
		// For a name like "1234@host" this returns 1234; 0 is returned when there is no '@' or the
		// prefix is not a number.
		final int atSignPosition = pid.indexOf('@');
		if( atSignPosition == -1 ) return 0;
		else
		{
			final String processIdStr = pid.substring( 0, atSignPosition );
			try { return Long.decode(processIdStr); }
			catch( NumberFormatException exc ) { return 0; }
			}
	}

	  public enum OSType {
	    Windows, MacOS, Linux, Solaris, Other
	  };
	  /**
	   * Must be declared before isWindows, since static fields initialise in textual order and
	   * getOperatingSystemType reads OS.
	   */
	  private static String OS = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
	  private static boolean isWindows = getOperatingSystemType() == OSType.Windows;

	  public static OSType getOperatingSystemType() {
	    OSType os = OSType.Other;
	    // "mac" and "darwin" are tested before "win" because "darwin" contains "win" and would
	    // otherwise be classified as Windows.
	    if ((OS.indexOf("mac") >= 0) || (OS.indexOf("darwin") >= 0)) {
	      os = OSType.MacOS;
	    } else if (OS.indexOf("win") >= 0) {
	      os = OSType.Windows;
	    } else if (OS.indexOf("nux") >= 0) {
	      os = OSType.Linux;
	    } else if (OS.indexOf("solaris") >= 0 || OS.indexOf("sunos") >= 0) {
	      os = OSType.Solaris;
	    } else {
	      os = OSType.Other;
	    }
	    return os;
	  }

	  public static String getOperatingSystemName()
	  {
	  	return OS;
	  }

	  public static boolean isWindows()
	  {
	  	return isWindows;
	  }
}
