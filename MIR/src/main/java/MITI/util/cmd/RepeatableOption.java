package MITI.util.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * An option that may be given several times; its values keep their order.
 */
public class RepeatableOption extends TypedOption {

	private final List<String> values = new ArrayList<String>();

	public RepeatableOption(String[] keys, String description) {
		super(keys, description, Type.STRING);
	}

	@Override
	int process(String key, String[] args, int index) {
		values.add(readValue(key, args, index));
		markSet();
		return 1;
	}

	public List<String> getValues() {
		return values;
	}
}
