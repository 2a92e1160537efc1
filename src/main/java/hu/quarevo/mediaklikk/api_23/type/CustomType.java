package hu.quarevo.mediaklikk.api_23.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Maps the GraphQL ID scalar to java.lang.String for Apollo's ScalarType lookup, reporting
 * typeName "ID" and javaType String.
 */
public enum CustomType implements ScalarType {
    ID {
        @Override
        public Class javaType() {
            return String.class;
        }

        @Override
        public String typeName() {
            return "ID";
        }
    }
}
