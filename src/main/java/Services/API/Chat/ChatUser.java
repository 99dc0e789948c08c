/*
 * Chat account record with free-form key/value custom fields. getCustomField returns the first
 * field whose key equals the given key, or null when none matches.
 */
package Services.API.Chat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChatUser {
    public int id;
    public String username;
    public String fullname;
    public String password;
    public boolean isOnline;
    public List<CustomField> customFields = new ArrayList<>();

    public CustomField getCustomField(String key) {
        CustomField field = null;

        for (CustomField customField : this.customFields) {
            if (customField.key.equals(key)) {
                field = customField;
                break;
            }
        }

        return field;
    }

    public class CustomField {
        public String key;
        public String value;

        /**
         * value is a String, so it is written out as a JSON string and read back as dataType,
         * which must be able to accept a JSON string.
         */
        public <T> T getValue(Class<T> dataType) {
            Gson gson = new Gson();

            return gson.fromJson(gson.toJson(value), dataType);
        }
    }
}
