package ads.internal;

import proto.ResultModel;

/**
 * SAM for mapping result models.
 */
public interface ResultMapper {
    /**
     * Input and output share the ResultModel type, so mappers can be chained.
     */
    ResultModel mapResult(ResultModel resultModel);
}
