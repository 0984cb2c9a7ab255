// Stand-in for Qiyu customer service's YSFOptions (com.qiyukf.unicorn:unicorn, not served); no option is used.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
