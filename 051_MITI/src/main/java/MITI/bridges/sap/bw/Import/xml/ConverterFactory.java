/*
 * Holds one converter manager, fixed at construction, and returns it to callers.
 */
package MITI.bridges.sap.bw.Import.xml;

public class ConverterFactory {

    private final BwConverterManagerBase _manager;

    public ConverterFactory(BwConverterManagerBase manager) {
        super();
        _manager = manager;
    }

    public BwConverterManagerBase get_manager() {
        return _manager;
    }

}
