package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * The type {@code List<element>}, for deserializing a JSON array whose element type is known only
 * at run time.
 */
public class ListType implements ParameterizedType {

    private final Type element;

    public ListType(Type element) {
        this.element = element;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{element};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType that = (ParameterizedType) o;
        return that.getRawType() == List.class && that.getOwnerType() == null
                && Arrays.equals(that.getActualTypeArguments(), getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getActualTypeArguments()) ^ List.class.hashCode();
    }

    @Override
    public String toString() {
        return "java.util.List<" + element.getTypeName() + ">";
    }
}
