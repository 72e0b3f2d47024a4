      * Customer record: a group, a packed amount, a table, a redefine
       01  CUSTOMER-REC.
           05  CUST-ID              PIC 9(6).
           05  CUST-NAME            PIC X(30).
           05  CUST-STATUS          PIC X.
               88  STATUS-ACTIVE    VALUE 'A'.
               88  STATUS-CLOSED    VALUES 'C' 'X'.
           05  FILLER               PIC X(3).
           05  CUST-BALANCE         PIC S9(7)V99 COMP-3.
           05  CUST-PHONES OCCURS 2 TIMES.
               10  PHONE-TYPE       PIC X(2).
               10  PHONE-NUMBER     PIC X(12).
           05  CUST-OPENED.
               10  OPENED-YYYY      PIC 9(4).
               10  OPENED-MM        PIC 99.
               10  OPENED-DD        PIC 99.
           05  CUST-OPENED-NUM REDEFINES CUST-OPENED PIC 9(8).
           05  FILLER               PIC X(5).
