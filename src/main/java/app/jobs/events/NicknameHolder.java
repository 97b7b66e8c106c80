/*
 * Wraps one nickname string in a package-private field that getNickname returns.
 */
package app.jobs.events;

public class NicknameHolder {

    String nickname;

    public NicknameHolder(String nickname){

        this.nickname = nickname ;
    }

    public String getNickname(){

        return nickname ;
    }
}
