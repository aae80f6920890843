/*
 * KeyedFactory that builds an AdFormatType for a string key, passing 3 as its second argument;
 * INSTANCE and instance refer to the same singleton.
 */
package ads.mediation;

import app.ads4.KeyedFactory;

public final class ResultFactory extends KeyedFactory<String, AdFormatType> {
    public static final ResultFactory INSTANCE = new ResultFactory();

    public static final ResultFactory instance = INSTANCE;

    @Override
    public final AdFormatType create(String str) {
        return new AdFormatType(str, 3);
    }

    public ResultFactory() {
        super(2);
    }
}
