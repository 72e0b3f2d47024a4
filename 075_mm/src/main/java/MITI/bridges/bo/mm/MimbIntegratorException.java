/*
 * Builds messages of the form "message: object". The object is described from its ObjectDefinition
 * as name, element type, model id and object id, or from a MIRObject as name, element type and
 * containment path. The ProfiledObject and Profiler constructors reduce their argument to an
 * ObjectDefinition and delegate. A null object is shown as "<null object>".
 */
package MITI.bridges.bo.mm;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.server.services.common.mir.ObjectDefinition;

/** A failure of the integrator on one object of the model: the message names the object.
 *
 */
public class MimbIntegratorException extends MIRException
{
    private static final long serialVersionUID = 1L;

    public MimbIntegratorException(ObjectDefinition objectDefinition, String message)
    {
        super(String.format("%s: %s", message, formatObject(objectDefinition)));
    }

    public MimbIntegratorException(ProfiledObject object, String message)
    {
        // A null object becomes a null definition, which formatObject renders as the placeholder.
        this(object == null ? null : object.getObjectDefinition(), message);
    }

    public MimbIntegratorException(Profiler profiler, MIRObject object, String message)
    {
        // The profiler must be non-null; it maps the MIR object to its definition.
        this(profiler.getObjectDefinition(object), message);
    }

    public MimbIntegratorException(MIRObject object, String format, Object... args)
    {
        // The caller's format is expanded first, so a literal percent sign in it must be written
        // as %%.
        super(String.format("%s: %s", String.format(format, args), formatObject(object)));
    }

    /** 'name' [element type,model id,object id]
     */
    static String formatObject(ObjectDefinition objectDefinition)
    {
        if (objectDefinition == null)
            return "<null object>";
        return String.format("'%s' [%s,%d,%d]",
            IntegratorUtil.adjustName(objectDefinition.getObjectName()),
            MIRElementType.getName(objectDefinition.getObjectType()),
            objectDefinition.getModelId(), objectDefinition.getObjectId());
    }

    /** 'name' [element type] path
     */
    static String formatObject(MIRObject object)
    {
        if (object == null)
            return "<null object>";
        return String.format("'%s' [%s] %s",
            IntegratorUtil.getAdjustedTechnicalName(object),
            MIRElementType.getName(object.getElementType()),
            IntegratorUtil.getObjectPath(object));
    }
}
