package oracle.retail.stores.persistence.dao.tender;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import oracle.retail.stores.commerceservices.CommerceservicesGateway;
import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.tender.IntegratedChipCardDetailsIfc;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * DAO for EMV Integrated Chip Card Details
 *
 */
public class IntegratedChipCardDetailsDAO
  extends JdbcDaoSupport
  implements IntegratedChipCardDetailsDAOIfc, IntegratedChipCardDetailsSQLIfc
{

    /**
     * Mapper used to build integrated chip card details from query rows.
     */
    private RowMapper<IntegratedChipCardDetailsIfc> rowMapper;

    /**
     * Select SQL statement to query integrated chip card details.
     */
    private String selectSQL = SELECT_SQL;

    /**
     * Insert SQL statement for integrated chip card details.
     */
    private String insertSQL = INSERT_SQL;

    /**
     * This method returns an instance of IntegratedChipCardDetailsIfc based on the
     * provided record locator values. If a record can be found in the underlying database
     * with the matching values, a populated IntegratedChipCardDetailsIfc instance is
     * returned. Otherwise the returned reference is null.
     *
     * @param retailStoreId String
     * @param workstationId String
     * @param businessDate String
     * @param transactionSequenceNumber long
     * @param lineItemIndex int
     * @return IntegratedChipCardDetailsIfc populated object instance or null
     */
    @SuppressWarnings({"boxing"})
    public IntegratedChipCardDetailsIfc getICCDetails(String retailStoreId,
                                                        String workstationId,
                                                        String businessDate,
                                                        long transactionSequenceNumber,
                                                        int lineItemIndex)
    {

        IntegratedChipCardDetailsIfc iccDetail = null;
        List<IntegratedChipCardDetailsIfc> iccDetails = null;

        // Values bind to the select's placeholders by position: store, workstation, AI_TRN,
        // AI_LN_ITM, then DC_DY_BSN. The business date comes last here although it is third in the
        // method signature. A replacement selectSQL must keep this placeholder order. The long and
        // int are autoboxed, which is what the boxing warning suppression covers.
        Object[] args = {
            retailStoreId,
            workstationId,
            transactionSequenceNumber,
            lineItemIndex,
            businessDate
        };

        // getSelectSQL and getRowMapper are called instead of reading the fields, so injected SQL
        // or mapper replacements take effect. If no mapper was set, the default one is created
        // here. No matching row yields an empty list, which leaves the result null below.
        iccDetails = getJdbcTemplate().query(getSelectSQL(), args, getRowMapper());

        // If several rows match the key, only the first is returned. The select has no ORDER BY,
        // so the database decides which row comes first.
        if (iccDetails.size() > 0)
        {
            iccDetail = iccDetails.get(0);
        }

        return iccDetail;
    }

    /**
     * This method inserts a record into the underlying database
     * with the contents of the supplied integrated chip card detail instance. Note
     * that the integrated chip card detail instance must not be null.
     *
     * @param retailStoreId String
     * @param workstationId String
     * @param businessDate String
     * @param transactionSequenceNumber long
     * @param lineItemIndex int
     * @param iccDetail IntegratedChipCardDetailsIfc
     * @return int Indication of the number of rows affected
     */
    public int persist(String retailStoreId,
                                  String workstationId,
                                  String businessDate,
                                  long transactionSequenceNumber,
                                  int lineItemIndex,
                                  IntegratedChipCardDetailsIfc iccDetail)
    {
        // The array must follow the insert column list position for position: 33 values for 33
        // placeholders. The five key values come first, with the business date fifth. A null
        // iccDetail throws NullPointerException at the first getter, before any SQL runs. The
        // returned count comes straight from the JDBC update.
        return getJdbcTemplate().update(getInsertSQL(), new Object[]
            {
              retailStoreId,
              workstationId,
              transactionSequenceNumber,
              lineItemIndex,
              businessDate,
              iccDetail.getMerchantId(),
              iccDetail.getTerminalId(),
              iccDetail.getTerminalType(),
              iccDetail.getTerminalCapabilities(),
              iccDetail.getTerminalCountryCode(),
              iccDetail.getTerminalCurrencyNumber(),
              iccDetail.getApplicationID(),
              iccDetail.getApplicationLabel(),
              iccDetail.getApplicationInterchangeProfile(),
              iccDetail.getApplicationTransactionCounter(),
              iccDetail.getApplicationVersionNumber(),
              iccDetail.getApplicationUsageControl(),
              iccDetail.getPanSequenceNumber(),
              getDateFrom360Date(iccDetail.getExpiryDate()),
              getDateFrom360Date(iccDetail.getStartDate()),
              iccDetail.getAuthorisationRequestCryptogram(),
              iccDetail.getApplicationResponseCryptogram(),
              iccDetail.getUnpredictableNumber(),
              iccDetail.getCryptogramTransactionType(),
              iccDetail.getIssuerApplicationData(),
              iccDetail.getCryptogramInformationData(),
              iccDetail.getCvmResults(),
              iccDetail.getPosEntryMode1(),
              iccDetail.getPosEntryMode2(),
              iccDetail.getTransactionStatusInformation(),
              iccDetail.getIssuerActionCodesDenial(),
              iccDetail.getIssuerActionCodesOnline(),
              iccDetail.getIssuerActionCodesDefault()
            });
    }

    /**
     * Used to get Java native Date type from _360Date.
     *
     * @param _360Date a date
     *
     * @return Date
     */
    protected Date getDateFrom360Date(_360DateIfc _360Date)
    {
        // A null date maps to a null Date, so the expiry or start column is written as SQL NULL
        // instead of failing.
        Date date = null;
        if (_360Date != null)
        {
            date = _360Date.dateValue();
        }

        return date;
    }


    /**
     * Retrieves the value of the rowMapper property.
     *
     * @return RowMapper
     */
    public RowMapper<IntegratedChipCardDetailsIfc> getRowMapper()
    {
        // Falls back to the built-in mapper on first use when none has been injected. Later calls
        // reuse that same instance.
        if(rowMapper == null)
        {
            rowMapper = new ICCDetailsRowMapper();
        }
        return(rowMapper);
    }

    /**
     * Sets the value of the rowMapper property.
     *
     * @param rowMapper a configured mapper to use with spring.
     */
    public void setRowMapper(RowMapper<IntegratedChipCardDetailsIfc> rowMapper)
    {
        this.rowMapper = rowMapper;
    }

    /**
     * Retrieves the value of the selectSQL property.
     *
     * @return String
     */
    public String getSelectSQL()
    {
        // This can be replaced through configuration. The row mapper reads columns by name, so a
        // replacement must still select every column that mapRow reads.
        return(selectSQL);
    }

    /**
     * Sets the value of the selectSQL property.
     *
     * @param selectSQL the sql statement
     */
    public void setSelectSQL(String selectSQL)
    {
        this.selectSQL = selectSQL;
    }

    /**
     * Retrieves the value of the insertSQL property.
     *
     * @return String
     */
    public String getInsertSQL()
    {
        // A replacement insert must keep 33 placeholders in the same order that persist binds its
        // values.
        return(this.insertSQL);
    }

    /**
     * Sets the value of the insertSQL property.
     *
     * @param insertSQL the SQL statement to use for the insert.
     */
    public void setInsertSQL(String insertSQL)
    {
        this.insertSQL = insertSQL;
    }

    /**
     * A spring row mapper implementation for creating IntegratedChipCardDetails objects.
     */
    protected static class ICCDetailsRowMapper
        implements RowMapper<IntegratedChipCardDetailsIfc>
    {

        /**
         * Performs the mapping of a row's data to an integrated chip card details object.
         *
         * @param rs ResultSet returned from the excecution of the select SQL statement.
         * @param row int number of the row in the result set being extracted...
         * @return IntegratedChipCardDetailsIfc
         * @throws SQLException
         */
        public IntegratedChipCardDetailsIfc mapRow(ResultSet rs, int row)
            throws SQLException
        {
            // Each row gets a new details object from the factory, so mapped rows never share
            // state.
            IntegratedChipCardDetailsIfc iccDetails =
                CommerceservicesGateway.getFactory().
                    getIntegratedChipCardDetailsInstance();

            // Every column is read by name, so only the names in the select list matter, not their
            // order.
            iccDetails.setMerchantId(rs.getString(COLUMNS.MERCHANTID));
            iccDetails.setTerminalId(rs.getString(COLUMNS.TERMINALID));
            iccDetails.setTerminalType(rs.getString(COLUMNS.TERMINALTYPE));
            iccDetails.setTerminalCapabilities(rs.getString(COLUMNS.TERMINALCAPABILITIES));
            iccDetails.setTerminalCountryCode(rs.getString(COLUMNS.TERMINALCOUNTRYCODE));
            iccDetails.setTerminalCurrencyNumber(rs.getString(COLUMNS.TERMINALCURRENCYNUMBER));
            iccDetails.setApplicationID(rs.getString(COLUMNS.CHIPCARDAPPLICATIONID));
            iccDetails.setApplicationLabel(rs.getString(COLUMNS.CHIPCARDAPPLICATIONNAME));
            iccDetails.setApplicationInterchangeProfile(rs.getString(COLUMNS.APPLICATIONINTERCHANGEPROFILE));
            iccDetails.setApplicationTransactionCounter(rs.getString(COLUMNS.APPLICATIONTRANSACTIONCOUNTER));
            iccDetails.setApplicationVersionNumber(rs.getString(COLUMNS.APPLICATIONVERSIONNUMBER));
            iccDetails.setApplicationUsageControl(rs.getString(COLUMNS.APPLICATIONUSAGECONTROL));
            iccDetails.setPanSequenceNumber(rs.getString(COLUMNS.PANSEQUENCENUMBER));
            // A date object is always set, even when the column is NULL. In that case getDate
            // returns null, and that null is passed to initialize.
            _360DateIfc expiryDate = CommerceservicesGateway.getFactory().get_360DateInstance();
            expiryDate.initialize(rs.getDate(COLUMNS.CHIPCARDEXPIRYDATE));
            iccDetails.setExpiryDate(expiryDate);
            _360DateIfc startDate = CommerceservicesGateway.getFactory().get_360DateInstance();
            startDate.initialize(rs.getDate(COLUMNS.CHIPCARDSTARTDATE));
            iccDetails.setStartDate(startDate);
            iccDetails.setAuthorisationRequestCryptogram(rs.getString(COLUMNS.AUTHORIZATIONREQUESTCRYPTOGRAM));
            iccDetails.setApplicationResponseCryptogram(rs.getString(COLUMNS.APPLICATIONRESPONSECRYPTOGRAM));
            iccDetails.setUnpredictableNumber(rs.getString(COLUMNS.UNPREDICTABLENUMBER));
            iccDetails.setCryptogramTransactionType(rs.getString(COLUMNS.CRYPTOGRAMTRANSACTIONTYPE));
            iccDetails.setIssuerApplicationData(rs.getString(COLUMNS.ISSUERAPPLICATIONDATA));
            iccDetails.setCryptogramInformationData(rs.getString(COLUMNS.CRYPTOGRAMINFORMATIONDATA));
            iccDetails.setCvmResults(rs.getString(COLUMNS.CVMRESULTS));
            iccDetails.setPosEntryMode1(rs.getString(COLUMNS.POSENTRYMODE1));
            iccDetails.setPosEntryMode2(rs.getString(COLUMNS.POSENTRYMODE2));
            iccDetails.setTransactionStatusInformation(rs.getString(COLUMNS.TRANSACTIONSTATUSINFORMATION));
            iccDetails.setIssuerActionCodesDenial(rs.getString(COLUMNS.ISSUERACTIONCODESDENIAL));
            iccDetails.setIssuerActionCodesOnline(rs.getString(COLUMNS.ISSUERACTIONCODESONLINE));
            iccDetails.setIssuerActionCodesDefault(rs.getString(COLUMNS.ISSUERACTIONCODESDEFAULT));

            return(iccDetails);
        }
    }

}
