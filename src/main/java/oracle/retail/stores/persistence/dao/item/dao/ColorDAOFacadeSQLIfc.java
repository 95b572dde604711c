package oracle.retail.stores.persistence.dao.item.dao;

/**
 * Color Facade SQL interface
 */
public interface ColorDAOFacadeSQLIfc
{
   /**
    * color table name
    */
   public static final String COLOR_TABLE = "CO_CLR";

   /**
    * color localized table name
    */
   public static final String COLOR_I8_TABLE = "CO_CLR_I8";

   /** color localized load columns
    */
   public static final String LOAD_COLUMNS = COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.CODE
         + ", " + COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.LOCALE
         + ", " + COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.NAME
         + ", " + COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.DESCRIPTION;

   /** load color by code sql
    */
   public static final String LOAD_COLOR_BY_CODE = "SELECT " +
         LOAD_COLUMNS + " FROM " +
         COLOR_TABLE + ", " + COLOR_I8_TABLE + " WHERE " +
         COLOR_TABLE + "." + COLOR_COLUMNS.CODE + "=" +
         COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.CODE + " AND " +
         COLOR_TABLE + "." + COLOR_COLUMNS.CODE + "=? AND " +
         COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.LOCALE + "=?";

   /** load all colors sql
    */
   public static final String LOAD_ALL = "SELECT " +
         LOAD_COLUMNS + " FROM " +
         COLOR_TABLE + ", " + COLOR_I8_TABLE + " WHERE " +
         COLOR_TABLE + "." + COLOR_COLUMNS.CODE + "=" +
         COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.CODE + " AND " +
         COLOR_I8_TABLE + "." + COLOR_I8_COLUMNS.LOCALE + "=?";

   /**
    * Color master table Columns
    */
   public static final class COLOR_COLUMNS
   {
      /** code column */
      public static final String CODE = "ED_CLR";

      /** name column */
      public static final String NAME = "NM_CLR";

      /** description column */
      public static final String DESCRIPTION = "DE_CLR";

      /** color creation timestamp */
      public static final String RECORD_CREATION_TIMESTAMP = "TS_CRT_RCRD";

      /** color last modified timestamp */
      public static final String RECORD_LAST_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";

   };

   /**
    * Color translation table columns
    */
   public static final class COLOR_I8_COLUMNS
   {
      /** CODE column */
      public static final String CODE = "ED_CLR";

      /** LOCALE column */
      public static final String LOCALE = "LCL";

      /** NAME column */
      public static final String NAME = "NM_CLR";

      /** DESCRIPTION column */
      public static final String DESCRIPTION = "DE_CLR";
   };

}
