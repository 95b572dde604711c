-- Tables and sequences that the DAOs' SQL names. Statements end with a semicolon.

-- application
CREATE TABLE CO_APP (ID_APP INTEGER NOT NULL PRIMARY KEY, APP_NM VARCHAR(40));
CREATE TABLE CO_APP_I8 (ID_APP INTEGER NOT NULL, LCL VARCHAR(10) NOT NULL, NM_DISP_APP VARCHAR(120), PRIMARY KEY (ID_APP, LCL));

-- item, posdept


-- store


-- pricechange, pricingrule, customer


-- security, task, reasoncode, tax


-- returns, report, labelbatch, merchandisehierarchy, merchandiseclassification, tender

