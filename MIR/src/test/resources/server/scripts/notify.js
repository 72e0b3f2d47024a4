// A user-defined server script: tells who changed the object it runs on.
printStatus("Object updated: ", getPath());
