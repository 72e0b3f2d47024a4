package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCustomTransformation;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIREmbeddedCallTransformation;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import java.util.ArrayList;

class cDsImporter extends cObject {

    /**
     * Constant names are used as the native type of the MIRDiModel (e.g. "jtParallel"), so
     * renaming one changes what gets imported.
     */
    enum tJobType {

        jtUndefined,
        jtParallel,
        jtServer,
        jtSequence,
        jtParameter,
        jtStore
    }

    static class cFolder extends cObject {

        // map
        protected MIRFolder imvDstMirDirectoryFolder;

        static class cParallelJob extends cJob {

            static class cCustomStage extends cTransformation {

                static class cInputPin extends cTransformation.cInputPin {

                    static class cAttribute extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cInputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cCustomStage.cInputPin.cAttribute

                    public cInputPin(cCustomStage parentStage, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        // The transformation belongs to the nearest enclosing cStage. Nothing is
                        // added when there is no such stage or it maps to no transformation. The
                        // caller must pass a MIRTransformationDataSet, or the cast throws.
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIRFilteringTransformation mirTransformation = (MIRFilteringTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addInputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                } // cCustomStage.cInputPin

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cOutputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cCustomStage.cOutputPin.cAttribute

                    public cOutputPin(cCustomStage parentStage, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        // Same lookup as the input side, but the data set is registered as an
                        // output of the enclosing stage's transformation.
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIRFilteringTransformation mirTransformation = (MIRFilteringTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addOutputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                } // cCustomStage.cOutputPin

                public cCustomStage(cStageContainer parent, cElement dsx, cElement property) {
                    super(parent, dsx, property);
                }

                /**
                 * This stage supplies no pins through the factories. Each variant returns null.
                 */
                @Override
                public cInputPin createInputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cInputPin createInputPin(String identifier) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String identifier) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIRCustomTransformation();
                }

            } // cParallelJob.cCustomStage

            static class cContainerStage extends cTransformation {

                static class cInputPin extends cTransformation.cInputPin {

                    static class cAttribute extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cInputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cParallelJob.cContainerStage.cInputPin.cAttribute

                    String imvSrcContainerPartnerPin = "";
                    MIRClassifierMap imvDstContainerMirClassifierMap;

                    /**
                     * highLevelDsx is the pin record of the container view, and dsx is the pin
                     * record inside the container. The container-side partner is kept apart in
                     * imvSrcContainerPartnerPin.
                     */
                    public cInputPin(cContainerStage parentStage, cElement highLevelDsx, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                        // This replaces the identifier set by the super constructor with the one
                        // on the inner pin record.
                        imvSrcIdentifier = dsx.getAttributeValue("Identifier");

                        // The builders start from the current values, so a partner left unparsed
                        // keeps the value already in the field.
                        StringBuilder stageId = new StringBuilder(imvSrcPartnerStage);
                        StringBuilder pinId = new StringBuilder(imvSrcPartnerPin);
                        // Field initializers have run once super() returns, so this builder starts
                        // empty.
                        StringBuilder containerPinId = new StringBuilder(imvSrcContainerPartnerPin);

                        String partnerId = dsx.findFirstElementValue("Property", "Name", "Partner");
                        cDsImporter.parsePartnerId(partnerId, stageId, pinId);

                        String containerPartnerId = highLevelDsx.findFirstElementValue("Property", "Name", "Partner");
                        // Both parses write into the same stageId builder, so the stage id kept is
                        // whatever this second, container-side parse leaves in it.
                        cDsImporter.parsePartnerId(containerPartnerId, stageId, containerPinId);

                        imvSrcPartnerStage = stageId.toString();
                        imvSrcPartnerPin = pinId.toString();
                        imvSrcContainerPartnerPin = containerPinId.toString();
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        // The enclosing stage is a cContainerStage, whose createMirTransformation
                        // yields a MIREmbeddedCallTransformation, which matches this cast.
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIREmbeddedCallTransformation mirTransformation = (MIREmbeddedCallTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addInputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                    @Override
                    public MIRClassifierMap mapToMirClassifierMap(int mode) throws MIRException {
                        // The bridging map is built at most once and cached. If any lookup below
                        // fails, the field stays null and the next call tries again.
                        if (imvDstContainerMirClassifierMap == null) {
                            cParallelJob parentJob = (cParallelJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParallelJob.class)});
                            if (parentJob != null) {
                                MIRDiModel mirClassifierMapModel = (MIRDiModel) parentJob.mapToMirModel(mode);
                                if (mirClassifierMapModel != null) {
                                    // The container-side partner pin is searched in the whole job
                                    // tree, not just under this stage.
                                    cStage.cPin srcContainerPin = (cStage.cPin) parentJob.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cPin.class),
                                            new cObject.cSearchKeyByIdentifier(imvSrcContainerPartnerPin)});
                                    if (srcContainerPin != null) {
                                        MIRClassifier srcContainerClassifier = srcContainerPin.mapToMirClassifier(mode);
                                        if (srcContainerClassifier != null) {
                                            MIRClassifierMap srcContainerDataFlow = srcContainerPin.mapToMirClassifierMap(mode);
                                            if (srcContainerDataFlow != null) {
                                                srcContainerDataFlow = null;
                                            }
                                            MIRClassifier dstContainerClassifier = mapToMirClassifier(mode);
                                            if (dstContainerClassifier != null) {
                                                // The direction runs from this pin's classifier to
                                                // the partner pin's classifier. The map is added to
                                                // the job's model, not to the stage transformation.
                                                imvDstContainerMirClassifierMap = new MIRClassifierMap();
                                                imvDstContainerMirClassifierMap.addSourceClassifier(
                                                        dstContainerClassifier);
                                                imvDstContainerMirClassifierMap.addDestinationClassifier(srcContainerClassifier);
                                                mirClassifierMapModel.addClassifierMap(imvDstContainerMirClassifierMap);
                                                // The incremented mode is what reaches the inherited
                                                // mapping below, so super sees mode + 1 only on the
                                                // call that built the map.
                                                mode++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return super.mapToMirClassifierMap(mode);
                    }

                } // cParallelJob.cContainerStage.cInputPin

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cOutputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cParallelJob.cContainerStage.cOutputPin.cAttribute

                    String imvSrcContainerPartnerPin = "";
                    MIRClassifierMap imvDstContainerMirClassifierMap;

                    public cOutputPin(cContainerStage parentStage, cElement highLevelDsx, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                        imvSrcIdentifier = dsx.getAttributeValue("Identifier");

                        StringBuilder stageId = new StringBuilder(imvSrcPartnerStage);
                        StringBuilder pinId = new StringBuilder(imvSrcPartnerPin);
                        StringBuilder containerPinId = new StringBuilder(imvSrcContainerPartnerPin);

                        String partnerId = dsx.findFirstElementValue("Property", "Name", "Partner");
                        cDsImporter.parsePartnerId(partnerId, stageId, pinId);

                        String containerPartnerId = highLevelDsx.findFirstElementValue("Property", "Name", "Partner");
                        cDsImporter.parsePartnerId(containerPartnerId, stageId, containerPinId);

                        imvSrcPartnerStage = stageId.toString();
                        imvSrcPartnerPin = pinId.toString();
                        imvSrcContainerPartnerPin = containerPinId.toString();
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIREmbeddedCallTransformation mirTransformation = (MIREmbeddedCallTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addOutputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                    @Override
                    public MIRClassifierMap mapToMirClassifierMap(int mode) throws MIRException {
                        // Cached like the input side. A failed lookup leaves it null, and this
                        // method then returns null.
                        if (imvDstContainerMirClassifierMap == null) {
                            cParallelJob parentJob = (cParallelJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParallelJob.class)});
                            if (parentJob != null) {
                                cContainerStage stage = (cContainerStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cContainerStage.class)});
                                if (stage != null) {
                                    MIREmbeddedCallTransformation mirTransformation = (MIREmbeddedCallTransformation) stage.mapToMirTransformation(mode);
                                    if (mirTransformation != null) {
                                        // Unlike the input pin, the partner is searched only
                                        // within this container stage's subtree.
                                        cStage.cPin srcContainerPin = (cStage.cPin) stage.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cPin.class),
                                                new cObject.cSearchKeyByIdentifier(imvSrcContainerPartnerPin)});
                                        if (srcContainerPin != null) {
                                            MIRClassifier srcContainerClassifier = srcContainerPin.mapToMirClassifier(mode);
                                            if (srcContainerClassifier != null) {
                                                MIRClassifier dstContainerClassifier = mapToMirClassifier(mode);
                                                if (dstContainerClassifier != null) {
                                                    // The direction is reversed from the input pin:
                                                    // partner classifier to this pin's classifier. The
                                                    // name joins both names, e.g. "A . B".
                                                    imvDstContainerMirClassifierMap = new MIRClassifierMap();
                                                    imvDstContainerMirClassifierMap.setName(srcContainerClassifier.getName() + " . " + dstContainerClassifier.getName());
                                                    imvDstContainerMirClassifierMap.addSourceClassifier(
                                                            srcContainerClassifier);
                                                    imvDstContainerMirClassifierMap.addDestinationClassifier(dstContainerClassifier);
                                                    // The map is attached to the container's
                                                    // embedded-call transformation, not to the job
                                                    // model.
                                                    mirTransformation.addClassifierMap(imvDstContainerMirClassifierMap);
                                                    mode++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // No inherited classifier map is produced for this pin. Only the bridging
                        // map, or null, is returned.
                        return imvDstContainerMirClassifierMap;
                    }

                    @Override
                    void getInputPinsForSourceClassifierMap(ArrayList<cMapObject> inputPins) {
                    }

                } // cParallelJob.cContainerStage.cOutputPin

                String imvSrcChildStageIds = "";

                /**
                 * Pins exist only when the stage names a ContainerView record and all four pin
                 * records resolve. Otherwise the stage has no pins from this constructor.
                 */
                public cContainerStage(cStageContainer parent, cElement dsx, cElement property) throws MIRException {
                    super(parent, dsx, property);
                    String containerViewPropertyIdentifier = dsx.findFirstElementValue("Property", "Name", "ContainerView");
                    if (!containerViewPropertyIdentifier.isEmpty()) {
                        cElement highLevelDsx = property.findFirstElement("Record", "Identifier", containerViewPropertyIdentifier);
                        if (highLevelDsx != null) {
                            // The container view's stages are scanned before the boundary pins are
                            // created.
                            scanStages(property, highLevelDsx);
                            String highLevelInputPinsIdentifier = highLevelDsx.findFirstElementValue("Property", "Name", "InputPins");
                            String highLevelOutputPinsIdentifier = highLevelDsx.findFirstElementValue("Property", "Name", "OutputPins");
                            String lowLevelInputPinsIdentifier = dsx.findFirstElementValue("Property", "Name", "InputPins");
                            String lowLevelOutputPinsIdentifier = dsx.findFirstElementValue("Property", "Name", "OutputPins");
                            cElement highLevelInputPins = property.findFirstElement("Record", "Identifier", highLevelInputPinsIdentifier);
                            cElement highLevelOutputPins = property.findFirstElement("Record", "Identifier", highLevelOutputPinsIdentifier);
                            cElement lowLevelInputPins = property.findFirstElement("Record", "Identifier", lowLevelInputPinsIdentifier);
                            cElement lowLevelOutputPins = property.findFirstElement("Record", "Identifier", lowLevelOutputPinsIdentifier);
                            if (highLevelInputPins != null
                                    && highLevelOutputPins != null
                                    && lowLevelInputPins != null
                                    && lowLevelOutputPins != null) {
                                // The pairing crosses: the input pin takes the container view's
                                // OutputPins record as its container side, and the output pin
                                // takes the InputPins record.
                                cInputPin inputPin = new cInputPin(this, highLevelOutputPins, lowLevelInputPins, property);
                                addChild(inputPin);
                                cOutputPin outputPin = new cOutputPin(this, highLevelInputPins, lowLevelOutputPins, property);
                                addChild(outputPin);
                            }
                        }
                    }
                } // constructor

                @Override
                public boolean compare(cMapObject.MapSearchKey key) {
                    // indexOf makes this a substring test against the accumulated child stage ids.
                    // A key equal to this stage's own identifier never matches, so a container is
                    // not reported as its own child.
                    if (key instanceof cObject.cSearchKeyByChildStageIds) {
                        return imvSrcChildStageIds.indexOf(((cObject.cSearchKeyByChildStageIds) key).imvChildStageId) != -1
                                && !imvSrcIdentifier.equalsIgnoreCase(((cObject.cSearchKeyByChildStageIds) key).imvChildStageId);
                    } else {
                        return super.compare(key);
                    }
                } // compare()

                /**
                 * The container stage builds its two pins in the constructor. Every pin factory
                 * here returns null.
                 */
                @Override
                public cInputPin createInputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cInputPin createInputPin(String identifier) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String identifier) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIREmbeddedCallTransformation();
                }

            } // cParallelJob.cContainerStage

            /**
             * imvJobType is assigned here as well as being passed to super. createMirModelInstance
             * reads it for the native type.
             */
            public cParallelJob(cObject owner, String identifier, cElement dsx, tJobType jobType) throws MIRException {
                super(owner, identifier, dsx, jobType);
                imvJobType = jobType;
                // Every ContainerView record of the job is scanned. Stages are read before XY
                // positions are processed for that view.
                for (cElement highLevelDsx : dsx.selectElements(new ArrayList<cElement>(), "Record", "Type", "ContainerView")) {
                    scanStages(dsx, highLevelDsx);
                    processXYPositions(highLevelDsx);
                }
            } // constructor

            @Override
            public boolean mapToMir(int mode) throws MIRException {
                return super.mapToMir(mode);
            } // mapToMir()

            @Override
            public MIRContent createMirContentInstance() {
                return new MIRDiDesignContent();
            }

            /**
             * The native type is the enum constant's name, e.g. jtParallel gives "jtParallel".
             */
            @Override
            public MIRDiModel createMirModelInstance() {
                MIRDiModel mirModel = new MIRDiModel();
                mirModel.setNativeType(imvJobType.toString());
                return mirModel;
            }

        } // cParallelJob

        cFolder(cObject owner, String identifier) {
            super(owner, identifier);
        }

        /**
         * The folder is created once and cached. The owner folder is mapped first, recursively, so
         * the chain up to the top is built and each folder is attached to its parent.
         */
        public MIRFolder mapToMirDirectoryFolder(int mode) {
            if (imvDstMirDirectoryFolder == null) {
                imvDstMirDirectoryFolder = new MIRFolder();
                imvDstMirDirectoryFolder.setName(imvSrcName);
                imvDstMirDirectoryFolder.setDescription(imvSrcDescr);
                // The folder path serves as the native id.
                imvDstMirDirectoryFolder.setNativeId(getPath());
                imvDstMirDirectoryFolder.setNativeType("Folder");
                // A folder owned by another folder is attached to it. A top-level folder owned by
                // the importer is attached to the directory structure model. Under any other owner
                // the folder is left unattached.
                if (imvOwner instanceof cFolder) {
                    MIRFolder mirOwnerFolder = ((cFolder) imvOwner).mapToMirDirectoryFolder(mode);
                    if (mirOwnerFolder != null) {
                        // addFolderContentUniqueName is used so that sibling folders with the same
                        // name can still be added.
                        mirOwnerFolder.addFolderContentUniqueName(imvDstMirDirectoryFolder);
                    }
                } else if (imvOwner instanceof cDsImporter) {
                    MIRDirectoryStructureModel dstMirDirectoryStructureModel
                            = ((cDsImporter) imvOwner).mapToMirDirectoryStructureModel(mode);
                    if (dstMirDirectoryStructureModel != null) {
                        dstMirDirectoryStructureModel.addFolderContentUniqueName(imvDstMirDirectoryFolder);
                    }
                }
                mode++;
            }
            return imvDstMirDirectoryFolder;
        }

        @Override
        public boolean mapToMir(int mode) {
            imvIsNodeCompleted = true;
            return true;
        } // mapToMir()

    } // cDsImporter.cFolder

} // cDsImporter
