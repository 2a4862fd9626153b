/*
 * Sorts a chat message into a row kind for the chat list. The kinds are 0, 1 or 2, and -1 means
 * the message was filtered out or could not be read. getChatType first screens the message by
 * sender, message status and visibility, and then hands it to getItemCount. getImChatType is a
 * simpler split by sender and type alone. All three read the message head and catch any exception.
 * describe builds a log string that tolerates a missing message, head or body.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.utils.Logger;

public class ChatInfoEnum {
    //0 接收消息 1 发送消息
    public static int getItemCount(ChatImDateBean chatImDate, String userId){
        try {
            // Types 1 to 5 depend on who sent the message: a sender equal to userId gives 1,
            // anyone else gives 0. For example, type 3 from sender "u1" with userId "u1" returns
            // 1. A null userId throws here and ends in -1.
            if(chatImDate.getHead().getType() == 1 || chatImDate.getHead().getType() == 2 || chatImDate.getHead().getType() == 3
                    || chatImDate.getHead().getType() == 4 || chatImDate.getHead().getType() == 5){
                if(userId.equals(chatImDate.getHead().getSender())){
                    return 1;
                }else{
                    return 0;
                }
            }else if(chatImDate.getHead().getType() == 7 || chatImDate.getHead().getType() == 15){
                return 0;
            }else if(chatImDate.getHead().getType() == 12 || chatImDate.getHead().getType() == 24){
                return 1;
            }else {
                return 2;
            }
        }catch (Exception e){
            // The log line tolerates a null head or body, so the method still reaches return -1.
            Logger.e("chatImDate="+describe(chatImDate));
        }
        // Reached only after an exception, for example when chatImDate or its head is null.
        return -1;
    }

    public static int getChatType(ChatImDateBean chatImDate, String userId){
        try{
            // A null sender throws and yields -1. Own messages pass with status 0, 3 or 5, while
            // received ones need status 0 and any type but 14. Both need visibility 0 or 2. A
            // message that fails a check also returns -1. Example: own message, status 3,
            // visibility 2, type 4 gives getItemCount, which returns 1.
            if(chatImDate.getHead().getSender().equals(userId)){
                //发消息
                if(chatImDate.getHead().getMessageStatus() == 0
                        || chatImDate.getHead().getMessageStatus() == 3 ||
                        chatImDate.getHead().getMessageStatus() == 5){
                    if(chatImDate.getHead().getVisibleType() == 0 || chatImDate.getHead().getVisibleType() == 2){
                        return getItemCount(chatImDate,userId);
                    }
                }
            }else{
                //接收消息
               if(chatImDate.getHead().getMessageStatus() == 0){
                   if(chatImDate.getHead().getVisibleType() == 0 || chatImDate.getHead().getVisibleType() == 2){
                       if(chatImDate.getHead().getType() != 14){
                           return getItemCount(chatImDate,userId);
                       }
                   }
               }
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
        return -1;
    }


    /**
     * No status or visibility filter applies: your own message is 1 whatever its type, another
     * sender's type 6 is 2, and everything else is 0.
     */
    public static int getImChatType(ChatImDateBean chatImDate, String userId){
        try{
            if(chatImDate.getHead().getSender().equals(userId)){
                return 1;
            }else{
                if(chatImDate.getHead().getType() == 6){
                    return 2;
                }else{
                    return 0;
                }
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
            Logger.e("chatImDate="+describe(chatImDate));
        }
        return -1;
    }

    /**
     * Joins messageId and body content with no separator, putting "null" in place of a missing
     * message, head or body.
     */
    private static String describe(ChatImDateBean chatImDate){
        if(chatImDate == null){
            return "null";
        }
        return (chatImDate.getHead() == null ? "null" : String.valueOf(chatImDate.getHead().getMessageId()))
                + (chatImDate.getBody() == null ? "null" : String.valueOf(chatImDate.getBody().getContent()));
    }

}
