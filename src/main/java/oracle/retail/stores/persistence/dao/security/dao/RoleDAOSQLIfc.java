/*
 * Holds the SQL text and the table and column names used to read and maintain roles. Each role is
 * stored as one row in a base table, plus localized-name rows in a companion table keyed by the
 * same ID and a locale. The queries join the two tables on that ID and pick the name for a single
 * locale. The insert, update and delete statements come in pairs, one for each table. Parameters
 * are positional, so callers must bind values in the order the placeholders appear.
 */
package oracle.retail.stores.persistence.dao.security.dao;

/**
 * Define SQL statements used to support maintenance operations on
 * role tables.
 *
 * TABLE: CO_GP_WRK
 *
 */
public interface RoleDAOSQLIfc {
    String ROLE_TABLE    = "CO_GP_WRK";
    String ROLE_I8_TABLE = "CO_GP_WRK_I8";

    /**
     * Columns of the base role table. NAME also reads the joined queries' results, because their
     * select list holds only the localized name column, which has the same unqualified name.
     */
    final static class ROLE_COLUMNS {
        public static final String ID = "ID_GP_WRK";
        public static final String PARENT_ID = "ID_GP_WRK_PRNT";
        public static final String NAME = "DE_GP_WRK";
    }
    /**
     * ID and NAME share their names with base-table columns, so every statement that uses both
     * tables qualifies them with the table name.
     */
    final static class ROLE_I8_COLUMNS {
        public static final String ID = "ID_GP_WRK";
        public static final String LOCALE = "LCL";
        public static final String NAME = "DE_GP_WRK";
    }
    /**
     * Bind the role ID first, then the locale string. No row comes back when the role has no name
     * row for that locale.
     */
    String GET_BY_ID_SQL =
        "SELECT " + ROLE_TABLE + "." + ROLE_COLUMNS.ID+", "+
        ROLE_TABLE + "." + ROLE_COLUMNS.PARENT_ID + ", " +
        ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.NAME + " " +
        "FROM " +
        ROLE_TABLE + ", " + ROLE_I8_TABLE + " " +
        "WHERE " + ROLE_TABLE + "." + ROLE_COLUMNS.ID +
        " = " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.ID + " " +
        "AND " + ROLE_TABLE + "." + ROLE_COLUMNS.ID + " = ? " +
        "AND " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.LOCALE + " = ?";

    /**
     * Takes one parameter, the locale string. The join leaves out any role that has no name row
     * for that locale.
     */
    String GET_ALL_SQL =
        "SELECT "+ ROLE_TABLE + "." + ROLE_COLUMNS.ID+", "+
        ROLE_TABLE + "." + ROLE_COLUMNS.PARENT_ID + ", " +
        ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.NAME + " " +
        "FROM " +
        ROLE_TABLE + ", " +
        ROLE_I8_TABLE + " " +
        "WHERE " + ROLE_TABLE + "." + ROLE_COLUMNS.ID +
        " = " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.ID + " " +
        "AND " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.LOCALE + " = ?";

    /**
     * Matches against the base table's name column, not the localized names. Any returned row
     * means the name is already in use.
     */
    String FIND_BY_NAME =
        "SELECT " + ROLE_COLUMNS.ID + " " +
        "FROM " + ROLE_TABLE + " " +
        "WHERE " + ROLE_COLUMNS.NAME + " = ?";

    /**
     * Bind the parent ID, then the name, then the role ID being updated.
     */
    final static String UPDATE_BY_ID_SQL =
        "UPDATE " +
        ROLE_TABLE + " SET " +
        ROLE_TABLE + "." + ROLE_COLUMNS.PARENT_ID + "=?, " +
        ROLE_TABLE + "." + ROLE_COLUMNS.NAME + "=? " +
        " WHERE " +
        ROLE_TABLE + "." + ROLE_COLUMNS.ID + "=?";

    /**
     * UPDATE role/I18N table for id/locale
     */
    String UPDATE_I8_BY_ID_SQL =
        "UPDATE "   + ROLE_I8_TABLE + " SET " +
        ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.NAME + "=? " +
        " WHERE " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.ID + "=?" +
        " AND " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.LOCALE + "=?";

    /**
     * Bind the ID, then the parent ID, then the name. The ID comes from the caller; this statement
     * does not generate it.
     */
    final static String CREATE_SQL =
        "INSERT INTO " +
        ROLE_TABLE + " (" +
        ROLE_TABLE + "." + ROLE_COLUMNS.ID + ", " +
        ROLE_TABLE + "." + ROLE_COLUMNS.PARENT_ID + ", " +
        ROLE_TABLE + "." + ROLE_COLUMNS.NAME + ")" +
        " VALUES (?,?,?)";

    /**
     * INSERT into role/I18N table
     */
    String CREATE_I8_SQL =
        "INSERT INTO "  + ROLE_I8_TABLE + " (" +
        ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.ID + ", " +
        ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.LOCALE + ", " +
        ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.NAME + ") " +
        "VALUES (?,?,?)";

    /**
     * DELETE from role table
     */
    String REMOVE_BY_ID_SQL =
        "DELETE FROM " + ROLE_TABLE + " " +
        "WHERE " + ROLE_TABLE + "." + ROLE_COLUMNS.ID + "=?";

    /**
     * DELETE role/I18N information from table
     */
    String REMOVE_I8_BY_ID_SQL =
            "DELETE FROM " + ROLE_I8_TABLE + " " +
            "WHERE " + ROLE_I8_TABLE + "." + ROLE_I8_COLUMNS.ID + "=?";

    /*
     * Query to get number of employees assigned to a role
     */
    String ROLE_EMP_COUNT =
        " SELECT COUNT(ID_EM) EMP_COUNT " +
        " FROM PA_EM " +
        " WHERE ID_GP_WRK = ?";

}
