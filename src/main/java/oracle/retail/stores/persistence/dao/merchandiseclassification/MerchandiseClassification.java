/*
 * Holds one merchandise classification as a plain data object: an id, a description, and the
 * record's creation and last-modified timestamps. Every field has a paired getter and setter with
 * no checks, and the Date getters and setters pass the stored reference itself rather than a copy.
 * No constructor is declared, so the locale inherited from LocalizedObject must be set separately
 * before the description can be read as belonging to a locale.
 */
package oracle.retail.stores.persistence.dao.merchandiseclassification;

import java.util.Date;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A merchandise classification code, with its description in the locale set on it.
 */
public class MerchandiseClassification extends LocalizedObject
{
    private static final long serialVersionUID = -792516648035418339L;

    private String id;
    private String description;
    private Date recordCreationTimestamp;
    private Date recordLastModifiedTimestamp;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public Date getRecordCreationTimestamp() { return recordCreationTimestamp; }

    public void setRecordCreationTimestamp(Date recordCreationTimestamp)
    {
        this.recordCreationTimestamp = recordCreationTimestamp;
    }

    public Date getRecordLastModifiedTimestamp() { return recordLastModifiedTimestamp; }

    public void setRecordLastModifiedTimestamp(Date recordLastModifiedTimestamp)
    {
        this.recordLastModifiedTimestamp = recordLastModifiedTimestamp;
    }

    @Override
    public String toString()
    {
        // Lists the four own fields by name, then appends the superclass's string as an unnamed
        // value, so the inherited state appears last.
        return new ToStringBuilder(this).append("id", id).append("description", description)
                .append("recordCreationTimestamp", recordCreationTimestamp)
                .append("recordLastModifiedTimestamp", recordLastModifiedTimestamp)
                .append(super.toString()).toString();
    }
}
