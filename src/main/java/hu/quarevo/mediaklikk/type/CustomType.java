/*
 * Maps each custom GraphQL scalar the schema uses to the Java class that holds its values, by
 * implementing Apollo's ScalarType so the client can pair a schema type name with a Java type.
 * Every constant overrides typeName with the scalar name exactly as the schema spells it, such as
 * AWSDate rather than the constant's upper-case name, and overrides javaType with the holder
 * class. All but one map to String, so those values pass through as raw text and are not parsed.
 */
package hu.quarevo.mediaklikk.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  AWSURL {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSURL";
    }
  },
  AWSDATE {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSDate";
    }
  },
  ID {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "ID";
    }
  },
  AWSTIME {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSTime";
    }
  },
  AWSDATETIME {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSDateTime";
    }
  },
  /**
   * The only numeric scalar: timestamps are carried as Long, not String.
   */
  AWSTIMESTAMP {
    @Override public Class javaType() {
      return Long.class;
    }

    @Override public String typeName() {
      return "AWSTimestamp";
    }
  },
  AWSEMAIL {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSEmail";
    }
  },
  AWSJSON {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSJSON";
    }
  },
  AWSPHONE {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSPhone";
    }
  },
  AWSIPADDRESS {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "AWSIPAddress";
    }
  }
}
