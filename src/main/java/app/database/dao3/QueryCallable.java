package app.database.dao3;

import app.database.group.GroupSummaryQueryModel;
import app.database.group.IncidentTitleHolder;
import app.database.user.UserEntityDaoImpl;

import android.database.Cursor;

/* held until the DAO that builds this is in the build
import formreport.FormReportDaoImpl;
*/

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import v4.r_2;
import androidx.room.SharedSQLiteStatement;

/**
 * Runs one of four queries, picked by kind. owner and argument are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException.
 */
public final class QueryCallable implements Callable  {
	// Selects which of the four operations call() performs.
	public final int kind;
	public final Object owner;
	public final Object argument;


	public QueryCallable(int kind,Object owner,Object argument) {
		this.kind=kind;
		this.owner=owner;
		this.argument=argument;
	}

	@Override
	public final Object call() {
		switch(this.kind) {

			case 0: {
				Cursor cursor=androidx.room.util.DBUtil.query(((DalviRoStatsDao) this.owner).database,(r_2) this.argument,false);
				try {
					ArrayList items=new ArrayList(cursor.getCount());
					while(cursor.moveToNext()) {
						long categoryId=cursor.getLong(0);
						String categoryName=cursor.getString(1);
						Integer numIncidents=null;
						// A NULL count column becomes a null numIncidents rather than 0.
						if(!cursor.isNull(2)) {
							numIncidents=Integer.valueOf(cursor.getInt(2));
						}
						items.add(new DalviRoStatQueryModel(categoryId,categoryName,numIncidents));
					}
					return items;
				}finally {
					cursor.close();
				}

			}
			case 1: {
				UserEntityDaoImpl userDaoImpl = ((UserEntityDaoImpl) this.owner);
				androidx.room.RoomDatabase database = userDaoImpl.database;
				database.beginTransaction();

				try {
					List result = userDaoImpl.incidentDao2.insertAndReturnIdsList((List) this.argument);
					// setTransactionSuccessful() is reached only if insertAndReturnIdsList returns normally; endTransaction() runs either way.
					database.setTransactionSuccessful();
					return result;
				} finally {
					database.endTransaction();
				}
			}
			case 2: {
				ArrayList modelArrayList;
					Cursor cursor = androidx.room.util.DBUtil.query(((IncidentTitleHolder) this.owner).database, (r_2) this.argument, false);
				try {
					modelArrayList = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						long id = cursor.getLong(0);
						String str = cursor.isNull(1) ?null:cursor.getString(1);

						modelArrayList.add(new GroupSummaryQueryModel(str, id));
					}
					return modelArrayList;
				} finally {
					cursor.close();
					((r_2) this.argument).release();
				}
			}
			/* held until the DAO that builds this is in the build
			default:
			{
				FormReportDaoImpl formReport = (FormReportDaoImpl) this.owner;
				SharedSQLiteStatement roomStatementPool = formReport.preparedStatement;
				androidx.room.RoomDatabase database = formReport.database;
				androidx.sqlite.db.SupportSQLiteStatement startedStatement = roomStatementPool.acquire();
				startedStatement.bindString(1, (String) this.argument);
				// The statement goes back to the pool even when beginTransaction() or executeUpdateDelete() throws.
				try {
					database.beginTransaction();
					try {
						Integer ReportCount = startedStatement.executeUpdateDelete();
						database.setTransactionSuccessful();
						return ReportCount;
					} finally {
						database.endTransaction();
					}
				} finally {
					roomStatementPool.release(startedStatement);
				}
			}
			*/
			default:
			    throw new IllegalStateException(); // the DAO of this kind is not in the build yet
		}
	}

	@Override
	public void finalize() throws Throwable {
		switch(this.kind) {
// Kind 0 calls release() in place of super.finalize().
case 0: ((r_2) this.argument).release();break;
case 1:
case 2:
default:
super.finalize();
}
	}
}
