/*
 * Checks that the dashboard's notes button opens the admin list for user type "1" and the personal
 * list for type "2". It also checks that the second button opens the user list and that
 * UserApproval inflates its layout.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class DaskBoardTest extends AppRun {

    @Test
    public void entriesOpenNoteListByUserTypeAndUserList() {
        signIn("1", "1");
        DaskBoard board = open(DaskBoard.class);
        click(board, R.id.button);
        assertEquals(ApprovalNoteListAdm.class.getName(), next(board).getComponent().getClassName());
        click(board, R.id.button1);
        assertEquals(UserList.class.getName(), next(board).getComponent().getClassName());

        // signIn overwrites the stored session, and the new dashboard picks up the type "2" user
        // when onCreate creates its SessionManager.
        signIn("2", "2");
        board = open(DaskBoard.class);
        click(board, R.id.button);
        assertEquals(ApprovalNoteList.class.getName(), next(board).getComponent().getClassName());
    }

    @Test
    public void userApprovalScreenOpensWithItsLayout() {
        assertNotNull(open(UserApproval.class).findViewById(R.id.main));
    }
}
