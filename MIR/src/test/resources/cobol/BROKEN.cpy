       01  BROKEN-REC.
           05  FIELD-A              PIC X(4) FOO.
