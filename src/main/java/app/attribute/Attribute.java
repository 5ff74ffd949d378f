/*
 * Plain data record for one attribute change. It holds the owning customer id and id type, the
 * key, the value with its declared type, and the action to apply. The action starts as NONE, and
 * getActionName turns a null action into "none".
 */
package app.attribute;

public class Attribute {
    public String customerId;
    public String customerIdType;
    public String key;
    public AttributeAction action = AttributeAction.NONE;
    public Object value;
    public long timestamp;
    public AttributeType valueType;

    public Attribute() {
    }

    public String getActionName() {
        return action == null ? "none" : action.value;
    }

    public Attribute(String customerId, String customerIdType) {
        this.customerId = customerId;
        this.customerIdType = customerIdType;
    }

    @Override
    public String toString() {
        return "FAAttribute {" +
                "id ='" + customerId + '\'' +
                ", id_type ='" + customerIdType + '\'' +
                ", key ='" + key + '\'' +
                ", value =" + value +
                ", action =" + action +
                '}';
    }

}
