{"views":[
{"name":"scrollview1","type":"ScrollView","parent":"","left":0,"top":0,"width":320,"height":330,"innerHeight":520,"color":"#FFFFFFFF"},
{"name":"btnaceptar","type":"Button","parent":"","left":0,"top":330,"width":160,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":15,"text":"Aceptar"},
{"name":"btncancelar","type":"Button","parent":"","left":160,"top":330,"width":160,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":15,"text":"Cancelar"}
]}
