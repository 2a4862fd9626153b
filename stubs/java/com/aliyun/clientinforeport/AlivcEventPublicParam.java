// Stand-in for Aliyun's client event reporter (com.aliyun.clientinforeport): the common fields of a report.
package com.aliyun.clientinforeport;

public class AlivcEventPublicParam {
}
