package oracle.retail.stores.persistence.dao.identifier;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * Reads the next identifier from a database sequence.
 */
public class IdentifierSequenceDAO extends JdbcDaoSupport implements IdentifierSequenceDAOIfc
{
    /**
     * Logger instance.
     */
    private static final Logger logger = Logger.getLogger(IdentifierSequenceDAO.class);

    /**
     * SQL for selecting the next id from a SQL sequence. Replace ? with the
     * sequence name.
     */
    public static final String SELECT_NEXT_ID_SQL_ORACLE = "SELECT ?_SEQ.NEXTVAL FROM DUAL";

    /**
     * SQL for selecting the next id from a SQL sequence. Replace ? with the
     * sequence name.
     */
    public static final String SELECT_NEXT_ID_SQL_DB2 = "SELECT ?_SEQ.NEXTVAL FROM SYSIBM.DUAL";

    /**
     * SQL for selecting the next id from a SQL sequence. Replace ? with the
     * sequence name.
     */
    public static final String SELECT_NEXT_ID_SQL_MYSQL = "SELECT get_orpos_sequence('?_SEQ')";

    /**
     * The select SQL string.
     */
    private String selectSQL;

    /**
     * The Oracle DB owner Id
     */
    private String dbOwnerId;

    /**
     * The Oracle DB scratch pad Id
     */
    private String dbScratchPadId;

    /**
     * Returns the next sequence number value from a sequence with the given name.
     * 
     * @return the next sequence number value
     */
    public int getNextID(String sequenceName)
    {
        // The generated SQL must return exactly one row with one numeric column that fits in an
        // int.
        return getJdbcTemplate().queryForInt(getSelectSQL(sequenceName));
    }

    /**
     * Returns the next sequence number value from a sequence with the given name.
     * 
     * @param connection The database connection to use
     * @param sequenceName
     * @return the next sequence number value
     */
    public int getNextID(Connection connection, String sequenceName)
    {
        // This swaps the DAO's data source for one that wraps the caller's connection, and it
        // stays in place for later calls on this instance. The true flag suppresses close, so the
        // caller still owns the connection and must close it.
        setDataSource(new SingleConnectionDataSource(connection, true));
        return getNextID(sequenceName);
    }

    /**
     * Returns the select SQL.
     * <p>
     * The default implementation returns "SELECT ?_SEQ.NEXTVAL FROM DUAL"
     * 
     * @param sequenceName
     * @return
     */
    protected String getSelectSQL(String sequenceName)
    {
        // Falls back to the Oracle form whenever selectSQL is unset.
        if (selectSQL == null)
        {
            selectSQL = SELECT_NEXT_ID_SQL_ORACLE;
        }
        String userName = null;

        // If the 'dbScratchPadId' is set, then we need to determine whether we're 
        // running against the 'dbOwnerId' schema or the 'dbScratchPadId' schema.
        String schemaId = null;
        // The connection's user name is read only when a non-blank scratch pad id is set.
        // Otherwise userName stays null and the owner prefix is used.
        if(getDbScratchPadId() != null && !getDbScratchPadId().trim().equals(""))
        {
            Connection connection = getConnection();
            try
            {
                userName = connection.getMetaData().getUserName();
            }
            catch (SQLException e)
            {
                // If the user name can't be read, the error is logged and the owner prefix is used
                // instead.
                logger.error("Unable to get schema user name.", e);
            }
            finally
            {
                releaseConnection(connection);
            }
        }
        if (userName != null && userName.equalsIgnoreCase(getDbScratchPadId()))
        {
            schemaId = getDbScratchPadId() + ".";
        }
        else
        {
            // With no owner id the sequence name is left unqualified.
            schemaId = (getDbOwnerId() != null) ? getDbOwnerId() + "." : "";
        }
        // Every "?" is replaced. For example, owner "OWNER" and sequence "CUSTOMER" give "SELECT
        // OWNER.CUSTOMER_SEQ.NEXTVAL FROM DUAL".
        return selectSQL.replace("?", schemaId + sequenceName);
    }

    /**
     * @return the dbOwnerId
     */
    public String getDbOwnerId()
    {
        return dbOwnerId;
    }

    /**
     * @param dbOwnerId the dbOwnerId to set
     */
    public void setDbOwnerId(String dbOwnerId)
    {
        this.dbOwnerId = dbOwnerId;
    }

    /**
     * @return the dbScratchPadId
     */
    public String getDbScratchPadId()
    {
        return dbScratchPadId;
    }

    /**
     * @param dbScratchPadId the dbScratchPadId to set
     */
    public void setDbScratchPadId(String dbScratchPadId)
    {
        this.dbScratchPadId = dbScratchPadId;
    }

}
